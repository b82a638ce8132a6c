/*
 * Copies every key of a fixed extra JSON object into the content_info object of each JSON value it
 * receives. Keys that already exist there are overwritten.
 */
package app.ads.bridge;

import app.ads.client.AdLog;
import app.ads.internal.util.JsonHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentInfoMerger implements Callback {
    public final JSONObject extraInfo;

    public ContentInfoMerger(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public final void accept(Object json) {
        try {
            JSONObject contentInfo = JsonHelper.getObject((JSONObject) json, "content_info");
            JSONObject extraInfo = this.extraInfo;
            Iterator<String> keys = extraInfo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                contentInfo.put(key, extraInfo.get(key));
            }
        } catch (JSONException e) {
            AdLog.error("Failed putting app indexing json.");
        }
    }
}
