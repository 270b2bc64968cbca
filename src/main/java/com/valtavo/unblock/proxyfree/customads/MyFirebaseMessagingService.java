/*
 * Receives push messages and turns any notification payload into a local notification that opens
 * HomeActivity; messages without one are only logged by sender. New registration tokens are passed
 * on to sendRegistrationToServer.
 */
package com.valtavo.unblock.proxyfree.customads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.activity.HomeActivity;

import ads2.AdConfig;

import messaging.PushMessage;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(PushMessage remoteMessage) {
        AdConfig.logAd("From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            AdConfig.logAd("Message Notification Body: " + remoteMessage.getNotification().getBody());

            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    // Called with a refreshed registration token.
    @Override
    public void onNewToken(String token) {
        AdConfig.logAd("Refreshed token received");

        sendRegistrationToServer(token);
    }

    public final void sendRegistrationToServer(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    public final void sendNotification(String title, String messageBody) {
        // If HomeActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking a new copy.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With a fixed request code of 0, every notification shares one PendingIntent, and
        // FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder names "default_channel", the same id created below, so on Android O and
        // later the notification is posted to that channel.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "default_channel")
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(title + "")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists makes no new one, so repeating this for
            // each message still leaves a single channel.
            NotificationChannel channel = new NotificationChannel("default_channel",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
