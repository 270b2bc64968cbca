/*
 * Server-side binder stub that decodes incoming transactions and calls the abstract
 * implementation. Code 1 reads a context, a work name and a tag, then replies with scheduleTask's
 * boolean. Code 2 reads a context and calls initialize. Any other code returns false as unhandled.
 */
package app.ads.bridge;

import android.os.Parcel;

import ads.ParcelUtils;
import ads.StubBase;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class WorkManagerUtilStub extends StubBase implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            initialize(context);
            reply.writeNoException();
        } else {
            IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            String workName = data.readString();
            String tag = data.readString();
            boolean success = scheduleTask(context, workName, tag);
            reply.writeNoException();
            // The boolean is written after the no-exception marker, which is the order the proxy
            // reads it back in.
            ParcelUtils.writeBoolean(reply, success);
        }
        return true;
    }
}
