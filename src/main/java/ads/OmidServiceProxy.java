package ads;

import android.os.IBinder;
import android.os.Parcel;

import remote.RemoteObject;

public final class OmidServiceProxy extends BaseProxy implements OmidService {

    public OmidServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.omid.IOmid");
    }

    @Override
    public final boolean init(RemoteObject wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        Parcel reply = transact(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteObject createGoogleSession(
            String partnerId,
            RemoteObject context,
            String appKey,
            String adId,
            String vendorKey,
            String verificationUrl,
            String params,
            String cookieHeader,
            String userAgent) {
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
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteObject createSession(
            String partnerId,
            RemoteObject context,
            String appKey,
            String adId,
            String verificationKey,
            String verificationUrl,
            String params,
            String cookieHeader,
            String userAgent) {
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
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void endSession(RemoteObject wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        transactVoid(7, data);
    }

    @Override
    public final String getVersion() {
        Parcel reply = transact(6, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void startSession(RemoteObject wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        transactVoid(4, data);
    }

    @Override
    public final void registerView(RemoteObject wrapper, RemoteObject wrapper2) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeInterface(data, wrapper2);
        transactVoid(5, data);
    }

    @Override
    public final void addObstruction(RemoteObject wrapper, RemoteObject wrapper2) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeInterface(data, wrapper2);
        transactVoid(8, data);
    }
}
