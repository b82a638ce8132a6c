/*
 * Tests that the app's push-message service turns a Firebase data message into notification 100,
 * and that it posts nothing when the message lacks its text. `deliver` builds the data map from
 * alternating key and value arguments, creates a fresh `MessageService` through Robolectric and
 * calls `onMessageReceived` directly. It then reads notification 100 back from the shadow
 * `NotificationManager`. The image test serves thumbnails from an `AccessDataServer`, whose base
 * URL goes into the message's `image` value.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lornelin.kdramaost.activities.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.server.AccessDataServer;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    @Test
    public void aMessageWithTitleAndTextPostsNotification100OpeningTheLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the Firebase messaging action within the app's own package shows the manifest
        // routes push events to `MessageService`, so calling `onMessageReceived` directly in
        // `deliver` reaches the same class the platform would start.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MessageService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        Notification notification = deliver("title", "New OST", "message", "Listen now");

        assertEquals("New OST", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Listen now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel must be registered with the manager, not merely named on the notification.
        assertNotNull(manager().getNotificationChannel(notification.getChannelId()));
        assertEquals(R.drawable.ic_small_notification, notification.getSmallIcon().getResId());
        assertEquals(Notification.PRIORITY_HIGH, notification.priority);
        // The shadow exposes the `Intent` wrapped in the `PendingIntent` that a tap would fire.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        // Exact equality, so any extra flag on the tap intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
    }

    @Test
    public void aMessageWithoutItsTextOrWithoutDataShowsNothing() {
        // The first message has a title but no `message` key; the second has an empty data map. In
        // both cases nothing may be posted under id 100.
        assertNull(deliver("title", "New OST"));
        assertNull(deliver());
    }

    @Test
    public void aServedImageGivesTheBigPictureStyleAndABrokenOneTheBigTextStyle() {
        AccessDataServer server = AccessDataServer.start(0);
        try {
            Notification picture = deliver("title", "New OST", "message", "Listen now",
                    "image", server.baseUrl() + "thumbnails/v1.png");
            assertEquals(Notification.BigPictureStyle.class.getName(), picture.extras.getString(Notification.EXTRA_TEMPLATE));

            // Removes the first notification so the second `deliver` cannot return it; otherwise a
            // post that failed would still yield the big-picture notification.
            manager().cancelAll();
            Notification text = deliver("title", "New OST", "message", "Listen now",
                    "image", server.baseUrl() + "thumbnails/missing.png");
            assertEquals(Notification.BigTextStyle.class.getName(), text.extras.getString(Notification.EXTRA_TEMPLATE));
        } finally {
            // Stopped in `finally` so a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }

    /** Delivers a data message (key, value, ...) to the app's service; the notification 100 it posts, or null. */
    private static Notification deliver(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Steps by two: `deliver("title", "New OST")` gives `{title=New OST}`, and an odd count of
        // arguments throws `ArrayIndexOutOfBoundsException` on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // Returns null when nothing was posted with id 100.
        return shadowOf(manager()).getNotification(100);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
