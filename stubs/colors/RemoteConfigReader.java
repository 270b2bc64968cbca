// Stand-in for the material theme colour reader and colour blending
package colors;

import android.content.Context;
import android.util.TypedValue;
import androidx.core.graphics.ColorUtils;

public final class RemoteConfigReader {
    /** The theme's colour attribute of that name, or the default when the theme has none. */
    public static int readColor(Context context, String key, int defaultValue) {
        int attr = context.getResources().getIdentifier(key, "attr", context.getPackageName());
        TypedValue value = new TypedValue();
        if (attr == 0 || !context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** The overlay, its alpha scaled by the fraction, drawn over the background. */
    public static int layer(int background, int overlay, float fraction) {
        int alpha = Math.round(android.graphics.Color.alpha(overlay) * fraction);
        return composite(background, ColorUtils.setAlphaComponent(overlay, alpha));
    }

    /** The overlay drawn over the background. */
    public static int composite(int background, int overlay) {
        return ColorUtils.compositeColors(overlay, background);
    }
}
