/*
 * Receiver for a transport's status, progress, data and finish notifications.
 */
package app.transport;

import android.os.Parcelable;

import status.StatusUpdate;

public interface TransportListener {

    void onStatus(StatusUpdate result);

    void onProgress(long progress, long total);

    void onData(Parcelable data);

    void onFinished();
}
