/*
 * Abstract Binder stub whose static asMeasurementManager turns an IBinder into a
 * MeasurementManager: null stays null, a same-process implementation found by its descriptor is
 * returned directly, and any other binder is wrapped in a MeasurementManagerProxy.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MeasurementManagerStub extends BaseStub implements MeasurementManager {
    public static MeasurementManager asMeasurementManager(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                binder.queryLocalInterface(
                        "com.google.android.gms.ads.measurement.IMeasurementManager");
        if (queryLocalInterface instanceof MeasurementManager) {
            return (MeasurementManager) queryLocalInterface;
        }
        return new MeasurementManagerProxy(binder);
    }

    protected MeasurementManagerStub() {
        super(null);
    }
}
