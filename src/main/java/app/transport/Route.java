/*
 * Parcelable value pairing a route address string with an integer mask. Two routes are equal only
 * when both fields match, so duplicates collapse in hash-based collections.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {
    public final String route;
    public final int mask;

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public Route(Parcel in) {
        // The read order, string then int, mirrors writeToParcel. Swapping either side would
        // misread the parcel.
        route = in.readString();
        mask = in.readInt();
    }

    public Route(String route, int mask) {
        this.route = route;
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    public String getRoute() {
        return route;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Route.class != o.getClass()) return false;

        Route route1 = (Route) o;

        if (mask != route1.mask) return false;
        // The route string is dereferenced here and in hashCode, so a Route holding a null route
        // throws NullPointerException from either method.
        return this.route.equals(route1.route);
    }

    public int hashCode() {
        int result = this.route.hashCode();
        // Example: a route hash of 10 and a mask of 24 give 31*10+24 = 334.
        result = 31 * result + this.mask;
        return result;
    }

    public String toString() {
        return "Route{" +
                "route='" + route + '\'' +
                ", mask=" + mask +
                '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(route);
        dest.writeInt(mask);
    }
}
