// Stand-in for the ad SDK's TaskFunction marker type
package ads;

import com.google.common.base.Function;

public interface TaskFunction<I, O> extends Function<I, O> {
}
