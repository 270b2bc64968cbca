// Stand-in for the ad SDK's view tracking registry
package ads;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {
    /** The SDK's own registry of tracked views; this stand-in tracks nothing. */
    public static void registerLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
