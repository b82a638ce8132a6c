package app.ads.bridge;

import app.ads.client.AdLog;
import app.ads.internal.util.JsonHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentInfoMerger implements Callback {
    public final JSONObject extraInfo;

    public ContentInfoMerger(JSONObject jSONObject) {
        this.extraInfo = jSONObject;
    }

    @Override
    public final void accept(Object obj) {
        try {
            JSONObject contentInfo = JsonHelper.getObject((JSONObject) obj, "content_info");
            JSONObject jSONObject = this.extraInfo;
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                contentInfo.put(next, jSONObject.get(next));
            }
        } catch (JSONException unused) {
            AdLog.error("Failed putting app indexing json.");
        }
    }
}
