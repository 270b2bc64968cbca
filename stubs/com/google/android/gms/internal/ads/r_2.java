// Stand-in for the ad SDK's internal type r_2 (used only as a type)
package com.google.android.gms.internal.ads;

public class r_2 {
}
