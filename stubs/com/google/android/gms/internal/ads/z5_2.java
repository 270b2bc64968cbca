// Stand-in for the ad SDK's internal platform helpers
package com.google.android.gms.internal.ads;

import android.os.Build;
import java.util.Objects;

public final class z5_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static <T> T c(T value) {
        return Objects.requireNonNull(value);
    }
}
