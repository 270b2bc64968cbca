// Stand-in for the ad SDK's internal type t5_2 (used only as a type)
package com.google.android.gms.internal.ads;

public class t5_2 {
}
