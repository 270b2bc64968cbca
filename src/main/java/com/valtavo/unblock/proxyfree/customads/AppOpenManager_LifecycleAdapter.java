/*
 * Routes lifecycle events from a LifecycleOwner to AppOpenManager: it calls onStart when ON_START
 * arrives and ignores every other event, including the onAny pass.
 */
package com.valtavo.unblock.proxyfree.customads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is passed, onStart runs only if the logger approves the call, so a single
      // dispatch cannot call it twice.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
            appOpenManager.onStart();
      }
      return;
    }
  }
}
