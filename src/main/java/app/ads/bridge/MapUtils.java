/*
 * Static helpers for the map fields of generated message classes. mergeMaps merges one ProtoMap
 * into another.
 */
package app.ads.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    /**
     * Returns dest unchanged when src is empty. Otherwise an immutable dest is first replaced by a
     * mutable copy, so the original is never modified, and src entries replace those with the same
     * key. Example: an immutable dest {a=1} merged with src {a=2, b=3} yields a new map {a=2,
     * b=3}.
     */
    public static final Object mergeMaps(Object destMap, Object srcMap) {
        ProtoMap dest = (ProtoMap) destMap;
        LinkedHashMap src = (ProtoMap) srcMap;

        if (!src.isEmpty()) {
            if (!dest.isMutable) {
                dest = dest.mutableCopy();
            }
            dest.ensureMutable();
            if (!src.isEmpty()) {
                dest.putAll(src);
            }
        }
        return dest;
    }

    public static final int checkFirstEntry(int i, Object mapField, Object defaultEntry) {
        ProtoMap map = (ProtoMap) mapField;
        ProtoMapEntry defaultMapEntry = (ProtoMapEntry) defaultEntry;
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
        return 0;
    }
}
