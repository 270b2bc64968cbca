/*
 * Receives hub messages and forwards each named event to one of two receivers: events whose params
 * hold "_o" equal to "clx" go to the clx target, all others to the default target.
 */
package analytics;

import android.os.Bundle;

import java.util.Locale;

import connector.AnalyticsHub;

import logging.CrashLogger;

import events.EventReceiver;

public class AnalyticsListener implements AnalyticsHub.MessageListener {

    public EventReceiver clxTarget;
    public EventReceiver defaultTarget;

    @Override
    public void onMessage(int notification_id, Bundle extras) {
        CrashLogger.getInstance().log(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", notification_id, extras));

        if (extras == null) {
            return;
        }

        String eventName = extras.getString("name");
        if (eventName != null) {
            Bundle params = extras.getBundle("params");
            // A missing params bundle becomes an empty one so sendEvent can read "_o" safely;
            // messages without a name are dropped.
            if (params == null) {
                params = new Bundle();
            }
            sendEvent(eventName, params);
        }
    }

    public final void sendEvent(String eventName, Bundle params) {
        EventReceiver target = "clx".equals(params.getString("_o"))
                ? clxTarget
                : defaultTarget;

        dispatch(target, eventName, params);
    }

    public static void dispatch(EventReceiver target,
                                String eventName,
                                Bundle params) {
        // An unset target drops the event.
        if (target == null) return;
        target.onEvent(eventName, params);
    }

    public void setDefaultTarget(EventReceiver defaultApp) {
        this.defaultTarget = defaultApp;
    }

    public void setClxTarget(EventReceiver clxApp) {
        this.clxTarget = clxApp;
    }
}
