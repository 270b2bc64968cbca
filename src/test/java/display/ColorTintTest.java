/*
 * Checks ColorTint's elevation overlay with hand-picked constructor values, then with values read
 * from the application's theme.
 */
package display;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorTintTest {
    @Test
    public void elevationOverlayBlendsTintAndAccentOverSurface() {
        // Only colours matching 0xFFFFFFFF, ignoring alpha, are changed. White at elevation 10
        // becomes 0xFFDEDEDE, and the half-transparent white keeps its 0x80 alpha. Elevation 0 and
        // green pass unchanged.
        ColorTint tint = new ColorTint(true, 0xFF000000, 0, 0xFFFFFFFF, 1f);
        assertEquals(0xFFDEDEDE, tint.tintIfKeyMatch(0xFFFFFFFF, 10));
        assertEquals(0x80DEDEDE, tint.tintIfKeyMatch(0x80FFFFFF, 10));
        assertEquals(0xFFFFFFFF, tint.tintIfKeyMatch(0xFFFFFFFF, 0));
        assertEquals(0xFF00FF00, tint.tintIfKeyMatch(0xFF00FF00, 10));
        // A third argument of 0xFF0000FF shifts the result toward blue: red and green fall to D9
        // while blue stays at DE.
        assertEquals(0xFFD9D9DE, new ColorTint(true, 0xFF000000, 0xFF0000FF, 0xFFFFFFFF, 1f).tintIfKeyMatch(0xFFFFFFFF, 10));
        // false as the first argument turns tinting off, so white stays white even at elevation
        // 10.
        assertEquals(0xFFFFFFFF, new ColorTint(false, 0xFF000000, 0, 0xFFFFFFFF, 1f).tintIfKeyMatch(0xFFFFFFFF, 10));
        // The app's theme sets no overlay attributes, so colours read from it pass unchanged.
        assertEquals(0xFFFFFFFF, new ColorTint(RuntimeEnvironment.getApplication()).tintIfKeyMatch(0xFFFFFFFF, 10));
    }
}
