/*
 * Identifies one connection attempt by a random hex id plus the wall-clock time it was created,
 * and can travel between Android components as a Parcelable. create() makes fresh values, while
 * EMPTY is a shared sentinel whose emptiness is judged by identity, so the parcel creator swaps
 * any equal unparcelled copy back to that instance. Equality and hashing use both fields.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.UUID;

public class ConnectionAttemptId implements Parcelable {

    /**
     * isEmpty() compares by reference, so another instance built with an empty id and zero time
     * equals this one but is not empty.
     */
    public static final ConnectionAttemptId EMPTY = new ConnectionAttemptId("", 0);

    public static final Parcelable.Creator<ConnectionAttemptId> CREATOR = new Parcelable.Creator<ConnectionAttemptId>() {
        @Override
        public ConnectionAttemptId createFromParcel(Parcel in) {
            ConnectionAttemptId id = new ConnectionAttemptId(in);
            // Keep the shared empty instance so isEmpty() still holds after unparcelling
            if (id.equals(EMPTY)) {
                return EMPTY;
            } else {
                return id;
            }
        }

        @Override
        public ConnectionAttemptId[] newArray(int size) {
            return new ConnectionAttemptId[size];
        }
    };

    public final String id;
    public final long timeMillis;

    public ConnectionAttemptId(String id, long timeMillis) {
        this.id = id;
        this.timeMillis = timeMillis;
    }

    public ConnectionAttemptId(Parcel in) {
        this.id = in.readString();
        this.timeMillis = in.readLong();
    }

    public static ConnectionAttemptId create() {
        // The UUID's 36 characters lose their four dashes and are upper-cased under a fixed
        // locale, giving a 32-character hex id that does not depend on the device language.
        String id = UUID.randomUUID().toString()
                .replaceAll("-", "")
                .toUpperCase(Locale.ENGLISH);
        long time = System.currentTimeMillis();
        return new ConnectionAttemptId(id, time);

    }

    public String getId() {
        return id;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Returns an empty string for the sentinel or a zero time, otherwise the epoch milliseconds as
     * decimal text; a time of 1500 gives "1500".
     */
    public String getTimeText() {
        if (isEmpty() || timeMillis == 0) {
            return "";
        } else {
            return Long.toString(timeMillis);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass is never equal to an instance of
        // this class.
        if (o == null || ConnectionAttemptId.class != o.getClass()) return false;
        ConnectionAttemptId that = (ConnectionAttemptId) o;
        if (timeMillis != that.timeMillis) return false;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (int) (timeMillis ^ (timeMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ConnectionAttemptId{" +
                "id='" + id + '\'' +
                ", time=" + timeMillis +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads the string first and the
        // long second.
        dest.writeString(this.id);
        dest.writeLong(this.timeMillis);
    }
}
