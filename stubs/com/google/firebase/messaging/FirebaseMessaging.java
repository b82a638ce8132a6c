/*
 * Stand-in for Firebase Cloud Messaging (the push service and Google Play services are not on
 * these machines): the app's entry point to its push token and topics.
 * - No init call exists in the app, so the application is looked up at each call through the
 *   framework's ActivityThread.currentApplication() (by reflection; works on a device and
 *   under Robolectric, where a new application per test gets its own storage).
 * - getToken(): this install's token "<instanceId>:<secret>", made once and kept in the app's
 *   private SharedPreferences file "firebase_messaging_stand_in" under the key "token".
 * - subscribeToTopic / unsubscribeFromTopic: add / remove the topic in the string set "topics"
 *   of the same file and give a successful Task<Void>.
 * Test hook: failNextTopicCall().
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "firebase_messaging_stand_in";
    private static volatile boolean failNextTopicCall;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to take the storage from", e);
        }
        if (application == null) {
            throw new IllegalStateException("No application to take the storage from");
        }
        return new FirebaseMessaging(application);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            String token = prefs().getString("token", null);
            if (token == null) {
                String instanceId = UUID.randomUUID().toString().replace("-", "");
                String secret = UUID.randomUUID().toString().replace("-", "");
                token = instanceId + ":" + secret;
                prefs().edit().putString("token", token).commit();
            }
            // The task is already complete here. The SDK's token task may complete later, off the
            // caller's thread.
            return Tasks.forResult(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        synchronized (FirebaseMessaging.class) {
            if (failNextTopicCall) {
                failNextTopicCall = false;
                return Tasks.forException(new IOException("Topic call failed (stand-in test hook)"));
            }
            // Any topic, even null or empty, is stored. The Firebase SDK refuses a malformed topic
            // name.
            Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<String>()));
            if (subscribe) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            prefs().edit().putStringSet("topics", topics).commit();
            return Tasks.forResult(null);
        }
    }

    /**
     * For tests only: the next subscribeToTopic or unsubscribeFromTopic call gives a failed
     * Task and changes nothing.
     */
    public static void failNextTopicCall() {
        failNextTopicCall = true;
    }
}
