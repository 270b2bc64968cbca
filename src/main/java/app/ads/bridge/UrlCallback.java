/*
 * URL consumer that, after making sure the SDK is ready, passes the stored context and URL,
 * together with the content it receives, to g_2.o. The utils argument is not kept.
 */
package app.ads.bridge;

import android.content.Context;

import core.Sdk;

import ads.UrlConsumer;

public final class UrlCallback implements UrlConsumer {
    public final Context context;
    public final String url;

    public UrlCallback(com.google.android.gms.ads.internal.util.g_2 utils, Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void accept(String content) {
        Sdk.ensureReady();
        com.google.android.gms.ads.internal.util.g_2.o(context, url, content);
    }
}
