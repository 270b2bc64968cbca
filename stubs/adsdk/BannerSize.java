// Stand-in for the ad SDK's banner size, made for a width in dp.
package adsdk;

import android.content.Context;

public class BannerSize {
    public final int widthDp;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
