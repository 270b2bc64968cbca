/*
 * Wraps one string so it can cross a Parcel. writeToParcel writes the value, and the Parcel
 * constructor reads it back as the only field.
 */
package app.vpn.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableString implements Parcelable {
    public final String value;
    public ParcelableString(String value) {
        this.value = value;
    }

    public ParcelableString(Parcel in) {
        // This must read exactly what writeToParcel writes. Adding a field means changing both
        // methods in the same order, or later reads will shift.
        value = in.readString();
    }

    public static final Creator<ParcelableString> CREATOR = new Creator<ParcelableString>() {
        @Override
        public ParcelableString createFromParcel(Parcel in) {
            return new ParcelableString(in);
        }

        @Override
        public ParcelableString[] newArray(int size) {
            return new ParcelableString[size];
        }
    };

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
