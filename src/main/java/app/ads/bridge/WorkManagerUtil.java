/*
 * Binder interface for initializing a work manager and scheduling named work, with each context
 * passed as an IObjectWrapper.
 */
package app.ads.bridge;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface WorkManagerUtil extends IInterface {
    void initialize(IObjectWrapper context);

    boolean scheduleTask(IObjectWrapper context, String workName, String inputData);
}
