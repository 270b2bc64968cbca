// Stand-in for the ad SDK's parcel helpers for binder calls
package ads;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelHelper {
    public static void writeInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean readBoolean(Parcel reply) {
        return reply.readInt() != 0;
    }
}
