/*
 * Tests VpnConnectDisConnectService's elapsed-time broadcast and its restart alarm. The timer test
 * advances the main looper three seconds and reads only the newest broadcast. The alarm tests use
 * the AlarmManager shadow: the restart alarm that create() schedules must start the service each
 * time it fires. destroy() must clear that alarm when the "activekey" preference is "deactive",
 * and keep it when the preference is "active".
 */
package com.valtavo.unblock.proxyfree.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void broadcastsElapsedTime() throws Exception {
        ServiceController<VpnConnectDisConnectService> service = Robolectric.buildService(VpnConnectDisConnectService.class).create();
        // Looper time moves three seconds; the real 1.2 s sleep and second idle let anything
        // posted during that wait run before the broadcasts are read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, so earlier ticks are ignored. Three seconds is
        // formatted as "00:00:03".
        Intent last = sent.get(sent.size() - 1);
        assertEquals(VpnConnectDisConnectService.timerAction, last.getAction());
        assertEquals("00:00:03", last.getStringExtra("time"));
        service.destroy();
    }

    @Test
    public void restartAlarmStartsTheServiceOnEveryRepeat() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Robolectric.buildService(VpnConnectDisConnectService.class).create();
        // The restart PendingIntent is taken from the alarm that create() scheduled.
        PendingIntent restart = shadowOf(alarms).getNextScheduledAlarm().operation;
        // Firing it twice shows the PendingIntent still starts the service after its first use.
        for (int repeat = 0; repeat < 2; repeat++) {
            restart.send();
            assertEquals(VpnConnectDisConnectService.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void restartAlarmCancelledOnlyWhenDeactivated() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // commit() writes synchronously, so the value is stored before the service is created and
        // destroyed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("activekey", "active").commit();
        Robolectric.buildService(VpnConnectDisConnectService.class).create().destroy();
        // With "active", an alarm remains scheduled after destroy().
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("activekey", "deactive").commit();
        Robolectric.buildService(VpnConnectDisConnectService.class).create().destroy();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
