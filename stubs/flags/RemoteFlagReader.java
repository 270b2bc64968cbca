// Stand-in for the material theme boolean reader
package flags;

import android.content.Context;
import android.util.TypedValue;

public final class RemoteFlagReader {
    /** The theme's boolean attribute of that name, or the default when the theme has none. */
    public static boolean readFlag(Context context, String key, boolean defaultValue) {
        int attr = context.getResources().getIdentifier(key, "attr", context.getPackageName());
        TypedValue value = new TypedValue();
        if (attr == 0 || !context.getTheme().resolveAttribute(attr, value, true)
                || value.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        return value.data != 0;
    }
}
