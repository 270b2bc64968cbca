// Stand-in for the ad SDK's parcel helpers (the same helpers as ParcelHelper under other names)
package ads;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils extends ParcelHelper {
    public static void writeBinder(Parcel data, IInterface value) {
        writeInterface(data, value);
    }

    public static void writeBoolean(Parcel reply, boolean value) {
        reply.writeInt(value ? 1 : 0);
    }
}
