/*
 * Base class for transports. Subclasses must implement start, connect (with a request and tunnel
 * handler), getSession and getName. The optional operations either do nothing or throw
 * UnsupportedOperationException until overridden. Registered listeners receive the status,
 * progress, data and finish notifications broadcast by the notify methods.
 */
package app.transport;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import connection.ConnectionRequest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import status.StatusUpdate;

import core.RouteEntry;

/**
 * Defines basic operations for each transport.
 */
public abstract class TransportBase {

    /**
     * A copy-on-write list, so listeners can be added or removed from other threads, or from
     * inside a callback, while a notify loop iterates over a stable snapshot.
     */
    public List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void start();

    /**
     * Unsupported by default. A transport that accepts a callback must override this, as it must
     * getIntParam, getPriority, handleCommand and flush.
     */
    public void attachCallback(@SuppressWarnings("unused") ConnectionRequest callback) {
        throw new UnsupportedOperationException();
    }

    public void onReset() {
    }

    public void addListener(TransportListener listener) {
        this.listeners.add(listener);
    }

    public void onEvent(String message, String data) {
    }

    public abstract SessionInfo getSession();

    @SuppressWarnings("unused")
    public int getIntParam(String param) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unused")
    public int getPriority() {
        throw new UnsupportedOperationException();
    }

    public abstract void connect(ConnectionRequest sessionCallback,
                                 TunnelHandler handler)
            throws InvalidTransportException;

    /**
     * Returns no routes unless a subclass provides them. The returned list is immutable.
     */
    public List<RouteEntry> getRoutes() {
        return Collections.emptyList();
    }

    @SuppressWarnings("unused")
    public boolean isSupported() {
        return true;
    }

    public abstract String getName();

    /**
     * Calls each listener in registration order on the caller's thread. An exception thrown by one
     * listener stops the remaining listeners from being notified.
     */
    public void notifyFinished() {
        for (TransportListener listener : listeners) {
            listener.onFinished();
        }
    }

    public final void notifyStatus(StatusUpdate status) {
        for (TransportListener listener : listeners) {
            listener.onStatus(status);
        }
    }

    public final void notifyProgress(long progress, long total) {
        for (TransportListener listener : listeners) {
            listener.onProgress(progress, total);
        }
    }

    public final void notifyData(Parcelable data) {
        for (TransportListener listener : listeners) {
            listener.onData(data);
        }
    }

    @SuppressWarnings("unused")
    public void handleCommand(int command, Bundle request) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unused")
    public void onRestore(Bundle savedState) {
    }

    @SuppressWarnings("unused")
    public void removeListener(TransportListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unused")
    public void flush() {
        throw new UnsupportedOperationException();
    }
}
