/*
 * Client-side Binder proxy: each method fills a Parcel from obtainData, sends it to the remote
 * object under a fixed transaction code, and, where there is a result, reads it from the reply
 * before recycling the reply. Void methods go through transactVoid and read nothing back. The
 * order of the writes is the layout the remote side reads, so writes must not be reordered and
 * codes must not change.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OmidServiceProxy extends BaseProxy implements OmidService {

    public OmidServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.omid.IOmid");
    }

    @Override
    public final boolean init(IObjectWrapper wrapper) {
        // The boolean has to be read before recycle, because recycle puts the Parcel back into the
        // pool for reuse.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        Parcel reply = transact(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper createGoogleSession(
            String partnerId,
            IObjectWrapper context,
            String appKey,
            String adId,
            String vendorKey,
            String verificationUrl,
            String params,
            String cookieHeader,
            String userAgent) {
        // Writes nine values in order: partnerId, the context wrapper, an empty string,
        // "javascript", vendorKey, a fixed vendor literal, params, cookieHeader and userAgent; the
        // reply's strong binder is wrapped back into an IObjectWrapper.
        Parcel data = obtainData();
        data.writeString(partnerId);
        ParcelHelper.writeInterface(data, context);
        data.writeString("");
        data.writeString("javascript");
        data.writeString(vendorKey);
        data.writeString("Google");
        data.writeString(params);
        data.writeString(cookieHeader);
        data.writeString(userAgent);
        Parcel reply = transact(11, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper createSession(
            String partnerId,
            IObjectWrapper context,
            String appKey,
            String adId,
            String verificationKey,
            String verificationUrl,
            String params,
            String cookieHeader,
            String userAgent) {
        // Same layout as createGoogleSession, except that verificationKey and verificationUrl fill
        // the fifth and sixth slots and code 10 is sent instead of 11.
        Parcel data = obtainData();
        data.writeString(partnerId);
        ParcelHelper.writeInterface(data, context);
        data.writeString("");
        data.writeString("javascript");
        data.writeString(verificationKey);
        data.writeString(verificationUrl);
        data.writeString(params);
        data.writeString(cookieHeader);
        data.writeString(userAgent);
        Parcel reply = transact(10, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void endSession(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        transactVoid(7, data);
    }

    @Override
    public final String getVersion() {
        // Sends an empty request; the reply carries a single string.
        Parcel reply = transact(6, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void startSession(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        transactVoid(4, data);
    }

    @Override
    public final void registerView(IObjectWrapper wrapper, IObjectWrapper wrapper2) {
        // The two wrappers are written in parameter order; swapping them changes which one the
        // remote side reads first.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeInterface(data, wrapper2);
        transactVoid(5, data);
    }

    @Override
    public final void addObstruction(IObjectWrapper wrapper, IObjectWrapper wrapper2) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeInterface(data, wrapper2);
        transactVoid(8, data);
    }
}
