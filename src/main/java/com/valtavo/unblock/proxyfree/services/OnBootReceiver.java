package com.valtavo.unblock.proxyfree.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the timer service after boot, and when Home asks for it.
 */
public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast delivered here starts the same service. The intent's action is not
        // checked.
        context.startService(new Intent(context, VpnConnectDisConnectService.class));
    }
}
