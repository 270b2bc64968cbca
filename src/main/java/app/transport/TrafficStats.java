/*
 * Parcelable snapshot of received and transmitted byte counts.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficStats implements Parcelable {
    public final long bytesRx;
    public final long bytesTx;

    public static final Parcelable.Creator<TrafficStats> CREATOR = new Parcelable.Creator<TrafficStats>() {
        public TrafficStats createFromParcel(Parcel in) {
            return new TrafficStats(in);
        }

        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };

    /**
     * The arguments come in tx, rx order and are stored in the matching named fields. Example: new
     * TrafficStats(100, 200) has bytesTx 100 and bytesRx 200.
     */
    public TrafficStats(long tx, long rx) {
        this.bytesRx = rx;
        this.bytesTx = tx;
    }

    public TrafficStats(Parcel in) {
        // Reads rx then tx, the same order writeToParcel writes, which is the reverse of the
        // constructor's argument order.
        bytesRx = in.readLong();
        bytesTx = in.readLong();
    }

    public long getBytesRx() {
        return this.bytesRx;
    }

    public long getBytesTx() {
        return this.bytesTx;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "TrafficStats{" + "bytesRx=" + this.bytesRx + ", bytesTx=" + this.bytesTx + '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bytesRx);
        dest.writeLong(this.bytesTx);
    }
}
