/*
 * Two outcomes, each paired with a CompletableCallback: success carries a SessionConfig, failure
 * carries a message.
 */
package app.vpn.diagnostics;

import callbacks.CompletableCallback;

import com.anchorfree.sdk.SessionConfig;

public interface SessionCallback {
    void onSuccess(SessionConfig config, CompletableCallback callback);
    void onFailure(String message, CompletableCallback callback);
}
