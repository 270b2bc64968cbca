package app.transport;

import android.os.Parcelable;

// Default no-op handlers for the listener's progress and data callbacks.
public final class ListenerNotifier {

    public static void notifyProgress(TransportListener listener, long progress, long total) {
    }

    public static void notifyData(TransportListener listener, Parcelable data) {
    }
}
