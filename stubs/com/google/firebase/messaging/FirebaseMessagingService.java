/*
 * Stand-in for Firebase Cloud Messaging (the push service is not on these machines): the
 * service the app extends to handle received messages. Nothing delivers messages here; a test
 * creates the app's service and calls onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
