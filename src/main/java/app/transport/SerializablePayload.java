package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import util.ParcelUtils;

import model.PayloadData;

/**
 * The payload travels through Java serialization, so PayloadData and everything it holds must stay
 * Serializable.
 */
public class SerializablePayload implements Parcelable {
    public PayloadData payload;

    public static final Parcelable.Creator<SerializablePayload> CREATOR = new Parcelable.Creator<SerializablePayload>() {
        public SerializablePayload createFromParcel(Parcel in) {
            return new SerializablePayload(in);
        }

        public SerializablePayload[] newArray(int size) {
            return new SerializablePayload[size];
        }
    };

    public SerializablePayload(Parcel in) {
        // The read is cast before the null check. A parcel holding a different Serializable type
        // fails here with ClassCastException.
        payload = ParcelUtils.checkNotNull((PayloadData) in.readSerializable());
    }

    public SerializablePayload(PayloadData payload) {
        this.payload = payload;
    }

    public PayloadData getPayload() {
        return payload;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.payload);
    }
}
