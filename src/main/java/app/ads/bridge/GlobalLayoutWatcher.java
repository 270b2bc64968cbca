/*
 * Keeps a global layout listener registered only while its activity is both started and resumed.
 * The lifecycle methods set or clear the started and resumed flags and call attachListener or
 * detachListener. Those methods add or remove the listener on the decor view's tree observer and
 * use listenerAttached to avoid registering twice. The activity can be replaced with setActivity;
 * the scroll listener passed to the constructor is not stored.
 */
package app.ads.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import core.Sdk;

import ads.ViewUtils;

public final class GlobalLayoutWatcher {
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean listenerAttached;
    public Activity activity;
    public boolean started;
    public boolean resumed;

    public GlobalLayoutWatcher(Activity activity, View view,
                        ViewTreeObserver.OnGlobalLayoutListener layoutListener,
                        ViewTreeObserver.OnScrollChangedListener scrollListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
    }

    /**
     * Returns null when the activity has no window or no decor view, so callers must check the
     * result.
     */
    public static ViewTreeObserver findViewTreeObserver(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    /**
     * Stopping detaches even while resumed, because staying attached needs both flags.
     */
    public final void onStop() {
        started = false;
        detachListener();
    }

    public final void onStart() {
        started = true;
        // Attaching waits for both states. For example, onStart followed by onResume attaches
        // once, during the onResume call.
        if (resumed) {
            attachListener();
        }
    }

    public final void onResume() {
        resumed = true;
        if (started) {
            attachListener();
        }
    }

    public final void onPause() {
        resumed = false;
        detachListener();
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * With a null activity or observer, the view registration and the Sdk hook still run and the
     * flag is still set, so a later call does nothing.
     */
    public final void attachListener() {
        if (!listenerAttached) {
            if (activity != null) {
                ViewTreeObserver observer = findViewTreeObserver(activity);
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(layoutListener);
                }
            }
            Sdk.onLayoutAttach();
            ViewUtils.registerLayoutListener(view, layoutListener);
            listenerAttached = true;
        }
    }

    /**
     * When the activity is null this returns with listenerAttached left as it is. Otherwise the
     * flag is cleared even if no observer was found, and the Sdk hook runs only when one was.
     */
    public final void detachListener() {
        if (activity == null) {
            return;
        }
        if (listenerAttached) {
            ViewTreeObserver observer = findViewTreeObserver(activity);
            if (observer != null) {
                Sdk.onLayoutDetach();
                observer.removeOnGlobalLayoutListener(layoutListener);
            }
            listenerAttached = false;
        }
    }
}
