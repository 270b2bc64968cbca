/*
 * A Parcelable that carries no data: writing puts nothing into the Parcel and reading takes
 * nothing out, so any instance rebuilds as a fresh empty one.
 */
package app.vpn.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {

    /**
     * Android rebuilds Parcelables through this static CREATOR field.
     */
    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable(in);
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    public EmptyParcelable() {

    }
    public EmptyParcelable(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
