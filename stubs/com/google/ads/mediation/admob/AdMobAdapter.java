// Stand-in for the ad SDK's AdMob mediation adapter (used only as a class literal)
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
