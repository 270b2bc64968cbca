// Stand-in for the ad SDK's measurement manager binder interface
package ads;

import android.os.IInterface;

public interface MeasurementManager extends IInterface {
}
