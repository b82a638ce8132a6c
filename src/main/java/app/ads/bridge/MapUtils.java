package app.ads.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static final Object mergeMaps(Object map, Object other) {
        ProtoMap mapFieldSchema = (ProtoMap) map;
        LinkedHashMap mapFieldSchema2 = (ProtoMap) other;

        if (!mapFieldSchema2.isEmpty()) {
            if (!mapFieldSchema.isMutable) {
                mapFieldSchema = mapFieldSchema.mutableCopy();
            }
            mapFieldSchema.ensureMutable();
            if (!mapFieldSchema2.isEmpty()) {
                mapFieldSchema.putAll(mapFieldSchema2);
            }
        }
        return mapFieldSchema;
    }

    public static final int checkFirstEntry(int i, Object other, Object other2) {
        ProtoMap mapFieldSchema = (ProtoMap) other;
        ProtoMapEntry mapFieldSchema2 = (ProtoMapEntry) other2;
        if (!mapFieldSchema.isEmpty()) {
            Iterator it = mapFieldSchema.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                next.getKey();
                next.getValue();
                throw null;
            }
        }
        return 0;
    }
}
