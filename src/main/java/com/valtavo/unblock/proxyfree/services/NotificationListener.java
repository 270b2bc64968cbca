package com.valtavo.unblock.proxyfree.services;

import android.service.notification.NotificationListenerService;

/**
 * Declared so that the app can be an enabled notification listener, which Home's Start requires.
 */
public class NotificationListener extends NotificationListenerService {
}
