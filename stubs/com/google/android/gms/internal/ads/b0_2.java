// Stand-in for the ad SDK's internal type b0_2 (used only as a type)
package com.google.android.gms.internal.ads;

public class b0_2 {
}
