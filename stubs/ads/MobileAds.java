// Stand-in for the ad SDK's entry point: initialising completes at once on the main looper. No network.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
