/*
 * Receives Firebase data messages and turns each one that carries both "title" and "message" into
 * a high-priority notification whose tap opens LaunchActivity. When an "image" URL is present,
 * onMessageReceived downloads and decodes it before calling showNotification. showNotification
 * uses a big-picture layout when it gets a bitmap and a big-text layout when it does not.
 * Exceptions in the download and in building the notification are caught and ignored. A failed
 * image therefore still yields a text notification, while a failed post shows nothing.
 */
package com.lornelin.kdramaost

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lornelin.kdramaost.activities.LaunchActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MessageService :
    FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // A message with an empty data map posts nothing here.
        if (data.isNotEmpty()) {
            val title = data["title"]
            val content = data["message"]
            val image = data["image"]
            var bitmap: Bitmap? = null

            // Title and message are both required, and the image is optional.
            if (null != title && null != content) {
                // An image field that is present but empty skips the download.
                if (null != image && image.isNotEmpty()) {
                    try {
                        val url = URL(image)
                        val connection = url.openConnection() as HttpURLConnection
                        connection.setDoInput(true)
                        connection.connect()
                        val input: InputStream = connection.getInputStream()
                        // decodeStream returns null for data it cannot decode, so bitmap stays
                        // null and the text layout is used.
                        bitmap = BitmapFactory.decodeStream(input)
                        input.close()
                        connection.disconnect()
                    } catch (e: Exception) {
                    }
                }
                showNotification(this, title, content, bitmap)
            }
        }
    }

    fun showNotification(
        context: Context,
        title: String,
        message: String,
        bitmap: Bitmap?
    ) {
        try {
            // Open App on notification tap
            val intent = Intent(context, LaunchActivity::class.java)
            // NEW_TASK is needed because the activity is started from a service context, and
            // CLEAR_TASK makes a tap restart from the launch screen rather than resume the old
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // notification, updating its extras.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

            // This channel id must match the channel created below on Android 8.0 and later, or
            // the notification is not shown there.
            val builder = NotificationCompat.Builder(context, "KDrama OST")
            val lightMillis = 3000
            // DEFAULT_ALL turns on all default sound, vibration and light settings.
            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            // The LED is on for 3000 ms and off for 3000 ms.
            builder.setLights(Color.GREEN, lightMillis, lightMillis)
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            builder.setSmallIcon(R.drawable.ic_small_notification)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher))
            builder.setContentTitle(title)
            builder.setContentText(message)
            builder.setColor(ContextCompat.getColor(this, R.color.kdramaost_green_600))
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            if (bitmap != null) {
                val style = NotificationCompat.BigPictureStyle()
                style.setBigContentTitle(title)
                style.setSummaryText(message)
                style.bigPicture(bitmap)
                builder.setStyle(style)
            } else {
                val style = NotificationCompat.BigTextStyle()
                style.setBigContentTitle(title)
                style.bigText(message)
                builder.setStyle(style)
            }
            val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26, and creating an existing id again
            // keeps the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel("KDrama OST",
                    "KDrama OST", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The fixed id 100 makes each new notification replace the previous one.
            notificationManager.notify(100, builder.build())
        } catch (e: Exception) {
        }
    }
}
