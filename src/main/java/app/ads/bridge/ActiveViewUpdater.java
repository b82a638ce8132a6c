/*
 * Sends an active-view update to a JavaScript engine and returns a future that completes when the
 * engine replies. Before sending, it registers a result callback in the shared RESULT handler
 * under a fresh random id. The message carries that id, so a reply with the same id reaches the
 * bridge and the returned completion source.
 */
package app.ads.bridge;

import app.ads.internal.AdServices;
import app.ads.internal.util.DeviceUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveViewUpdater implements JsonTransformer {
    public final Object args;
    public final ActiveViewBridge bridge;

    public ActiveViewUpdater(ActiveViewBridge bridge, Object args) {
        this.bridge = bridge;
        this.args = args;
    }

    @Override
    public final ListenableFuture apply(Object target) throws JSONException {
        ActiveViewBridge bridge = this.bridge;
        JsMessageSender engine = (JsEngine) target;
        bridge.getClass();

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        DeviceUtils deviceUtils = AdServices.INSTANCE.deviceUtils;
        String uniqueId = UUID.randomUUID().toString();
        // The callback is registered before sendMessage so that it is already in place when a
        // reply for this id comes back.
        GmsgHandlers.RESULT.register(uniqueId, new ActiveViewResultCallback(bridge, taskCompletionSource));

        JSONObject message = new JSONObject();
        message.put("id", uniqueId);
        // The args must be a JSONObject; any other type fails this cast with a ClassCastException.
        message.put("args", (JSONObject) this.args);
        engine.sendMessage("google.afma.activeView.handleUpdate", message);
        return taskCompletionSource;
    }
}
