package app.ads.bridge;

import android.net.Uri;

import java.util.concurrent.Callable;

import core.Sdk;

import ads.SafeHandler;

/**
 * Fetches a URI through the utils helper once the SDK is ready.
 */
public final class UriFetchCallable implements Callable {
    public final Uri uri;

    public UriFetchCallable(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        Uri uri = this.uri;
        // This value is never used.
        SafeHandler handler = com.google.android.gms.ads.internal.util.g_2.i;
        Sdk.ensureReady();
        return com.google.android.gms.ads.internal.util.g_2.s(uri);
    }
}
