// Stand-in for the ad SDK's internal request utility (used only as a type)
package com.google.android.gms.ads.internal.util;

public final class c_2 {
}
