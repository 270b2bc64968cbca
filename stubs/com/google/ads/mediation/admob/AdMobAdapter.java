// Stand-in for the ad SDK's mediation adapter class (used only as a class literal)
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
