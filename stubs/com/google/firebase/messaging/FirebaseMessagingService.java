// Stand-in for Firebase Cloud Messaging's service (not served): each Intent that reaches it is a
// message (extras "from", "title", "body") handed to onMessageReceived, or, with extra "token", a
// new token handed to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("token")) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null) {
            // This runs on the main thread, whereas FCM calls it on a background thread.
            onMessageReceived(new PushMessage(intent.getStringExtra("from"),
                    intent.getStringExtra("title"), intent.getStringExtra("body")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
