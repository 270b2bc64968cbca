// Stand-in for the ad SDK's object wrapping helper
package wrapping;

import android.content.Context;
import wrapper.ObjectWrapper;

public final class Wrappers {
    public static ObjectWrapper wrap(Context context) {
        return new ObjectWrapper.Stub(context);
    }
}
