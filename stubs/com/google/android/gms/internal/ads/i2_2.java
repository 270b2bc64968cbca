// Stand-in for the ad SDK's internal type i2_2 (used only as a type)
package com.google.android.gms.internal.ads;

public class i2_2 {
}
