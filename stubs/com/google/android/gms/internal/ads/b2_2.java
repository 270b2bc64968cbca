// Stand-in for the ad SDK's internal settable future (Guava's AbstractFuture)
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public class b2_2<T> extends AbstractFuture<T> {
    public boolean e(T value) {
        return set(value);
    }

    public boolean f(Throwable t) {
        return setException(t);
    }
}
