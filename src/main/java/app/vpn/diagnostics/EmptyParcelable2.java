/*
 * A Parcelable that carries no data. Writing leaves the parcel untouched and reading consumes
 * nothing, so every parcel round trip produces a new empty instance through CREATOR.
 */
package app.vpn.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable2 implements Parcelable {
    public EmptyParcelable2() {
    }

    /**
     * Reads nothing, which matches writeToParcel writing nothing.
     */
    public EmptyParcelable2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<EmptyParcelable2> CREATOR = new Creator<EmptyParcelable2>() {
        @Override
        public EmptyParcelable2 createFromParcel(Parcel in) {
            return new EmptyParcelable2(in);
        }

        @Override
        public EmptyParcelable2[] newArray(int size) {
            return new EmptyParcelable2[size];
        }
    };
}
