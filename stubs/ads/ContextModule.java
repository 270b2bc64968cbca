// Stand-in for the ad SDK's ContextModule type
package ads;

import android.content.Context;

public interface ContextModule extends InstanceProvider<Context> {
    Context provideValue();
}
