package app.ads.bridge;

import android.os.IInterface;

import wrapper.ObjectWrapper;

/**
 * Binder interface for work scheduling; the parameter names differ from the implementations.
 */
public interface WorkManagerUtil extends IInterface {
    void initialize(ObjectWrapper context);

    boolean scheduleTask(ObjectWrapper context, String workName, String inputData);
}
