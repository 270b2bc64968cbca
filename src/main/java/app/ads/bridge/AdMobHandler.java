/*
 * Handler that reports failures during message work. Anything thrown from processMessage is
 * passed, with the SDK context, to a utility and then rethrown. Exceptions from handleMessage are
 * reported to the SDK core and swallowed.
 */
package app.ads.bridge;

import android.os.Looper;
import android.os.Message;

import core.Sdk;

import ads.SafeHandler;

public final class AdMobHandler extends SafeHandler {
    public AdMobHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void processMessage(Message message) {
        try {
            super.processMessage(message);
        } catch (Throwable t) {
            // The SDK must be ready before getCore is used to fetch the context.
            Sdk.ensureReady();
            com.google.android.gms.ads.internal.util.g_2.p(Sdk.getCore().getContext(), t);
            // Rethrowing after the report lets the looper still see the failure.
            throw t;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            Sdk.getCore().reportException(e, "AdMobHandler.handleMessage");
        }
    }
}
