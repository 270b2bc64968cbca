// Stand-in for Play services' object wrapping helper
package wrapping;

import android.content.Context;
import wrapper.ObjectWrapper;

public final class Wrappers {
    public static ObjectWrapper wrap(Context context) {
        return new ObjectWrapper.Stub(context);
    }
}
