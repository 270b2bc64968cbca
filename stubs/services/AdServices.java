// Stand-in for the ad SDK's services getter
package services;

public final class AdServices {
    private static final AdServices UTIL = new AdServices();

    public static AdServices util() {
        return UTIL;
    }
}
