// Stand-in for the ad SDK's measurement manager binder client
package ads;

import android.os.IBinder;

public final class MeasurementManagerProxy extends BaseProxy implements MeasurementManager {
    public MeasurementManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }
}
