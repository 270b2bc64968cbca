// Stand-in for the ad SDK's AsyncTransform marker type
package ads;

import com.google.common.util.concurrent.AsyncFunction;

public interface AsyncTransform<I, O> extends AsyncFunction<I, O> {
}
