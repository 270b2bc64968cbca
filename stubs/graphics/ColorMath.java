// Stand-in for the colour helper (hands on to androidx ColorUtils)
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
