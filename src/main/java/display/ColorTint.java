/*
 * Tints colors that match a remotely configured key color, with a strength that grows slowly with
 * a radius. The context constructor reads all values once, defaulting to disabled and zero colors.
 */
package display;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import colors.RemoteConfigReader;
import flags.RemoteFlagReader;
import keys.RemoteKeys;

public class ColorTint {
    public final boolean enabled;
    public final int tintColor;
    public final int accentColor;
    public final int keyColor;
    public final float density;

    /**
     * Math.round of this double gives 5, used as the accent's alpha out of 255.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005);

    public ColorTint(Context context) {
        this(
                RemoteFlagReader.readFlag(context, RemoteKeys.tintEnabled, false),
                RemoteConfigReader.readColor(context, RemoteKeys.tintColor, 0),
                RemoteConfigReader.readColor(context, RemoteKeys.accentColor, 0),
                RemoteConfigReader.readColor(context, RemoteKeys.keyColor, 0),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ColorTint(boolean enabled, int tintColor, int accentColor,
                     int keyColor, float density) {
        this.enabled = enabled;
        this.tintColor = tintColor;
        this.accentColor = accentColor;
        this.keyColor = keyColor;
        this.density = density;
    }

    /**
     * Radius is divided by density, so it is given in pixels. Example: 16 px at density 2 gives
     * ratio 8, ln 9 ≈ 2.197, (9.89 + 2) / 100 ≈ 0.119.
     */
    public float scaleFor(float radius) {
        if (density <= 0 || radius <= 0) return 0f;
        float ratio = radius / density;
        return Math.min(((float) Math.log1p(ratio) * 4.5F + 2.0F) / 100.0F, 1.0F);
    }

    /**
     * Blends an opaque copy and restores the input's alpha, so transparency never changes; the
     * accent is added only when strength is positive and an accent is set.
     */
    public int applyTint(int color, float radius) {
        float t = scaleFor(radius);
        int originalAlpha = Color.alpha(color);
        int blend = ColorUtils.setAlphaComponent(color, 255);
        int tinted = RemoteConfigReader.layer(blend, tintColor, t);
        if (t > 0 && accentColor != 0) {
            int accent = ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA);
            tinted = RemoteConfigReader.composite(tinted, accent);
        }
        return ColorUtils.setAlphaComponent(tinted, originalAlpha);
    }

    public int tintIfKeyMatch(int color, float radius) {
        return (enabled && matchesKey(color)) ? applyTint(color, radius) : color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final boolean matchesKey(int color) {
        // Forcing the input's alpha to 255 means only its RGB must match keyColor.
        return ColorUtils.setAlphaComponent(color, 255) == keyColor;
    }
}
