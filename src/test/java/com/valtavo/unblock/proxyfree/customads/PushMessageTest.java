/*
 * Sends MyFirebaseMessagingService an intent carrying "from", "title" and "body" extras, as a
 * delivered message. It then reads the first notification from the shadow NotificationManager and
 * checks its text and the activity its tap opens.
 */
package com.valtavo.unblock.proxyfree.customads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valtavo.unblock.proxyfree.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void messagePostsNotificationThatOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent().putExtra("from", "sender").putExtra("title", "Hello").putExtra("body", "New servers");
        // startCommand with flags 0 and start id 1 delivers the message intent to the created
        // service.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 assumes no other notification was posted earlier in the same test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New servers", shadowOf(notification).getContentText().toString());
        // The saved intent inside the PendingIntent must name HomeActivity, so tapping the
        // notification opens the home screen.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
