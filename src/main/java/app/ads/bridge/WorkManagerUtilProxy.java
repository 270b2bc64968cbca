/*
 * Client-side binder proxy for the IWorkManagerUtil interface. Each call writes its arguments into
 * a parcel and transacts with the code the stub dispatches on: 1 for scheduleTask and 2 for
 * initialize.
 */
package app.ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import ads.ParcelUtils;
import ads.ProxyBase;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WorkManagerUtilProxy extends ProxyBase implements WorkManagerUtil {
    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final void initialize(IObjectWrapper context) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBinder(parcel, context);
        // Sent as oneway, so the call returns without waiting for the remote side or any reply.
        transactOneway(2, parcel);
    }

    @Override
    public final boolean scheduleTask(IObjectWrapper context, String workName, String tag) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBinder(parcel, context);
        // The write order must match the stub's reads: binder first, then the work name, then the
        // tag.
        parcel.writeString(workName);
        parcel.writeString(tag);
        Parcel result = transact(1, parcel);
        boolean success = ParcelUtils.readBoolean(result);
        result.recycle();
        return success;
    }
}
