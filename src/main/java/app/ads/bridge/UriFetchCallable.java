/*
 * Callable that first makes sure the SDK is ready and then returns whatever g_2.s returns for the
 * stored URI.
 */
package app.ads.bridge;

import android.net.Uri;

import java.util.concurrent.Callable;

import core.Sdk;

public final class UriFetchCallable implements Callable {
    public final Uri uri;

    public UriFetchCallable(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        Sdk.ensureReady();
        return com.google.android.gms.ads.internal.util.g_2.s(uri);
    }
}
