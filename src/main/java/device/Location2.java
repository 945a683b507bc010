/*
 * Holds a latitude/longitude pair as two doubles, with value equality and a parcel form of just
 * those two numbers.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import app.ui.widget.Checks;

public final class Location2 implements Parcelable {
    public final double lat;

    public final double lng;

    public Location2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Location2)) {
            return false;
        }
        Location2 that = (Location2) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode and keeps equals and hashCode consistent.
        if (Double.compare(lat, that.lat) != 0) {
            return false;
        }
            if (Double.compare(lng, that.lng) != 0) {
                return false;
            }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Double.hashCode(lat);
        return hashCode * 31 + Double.hashCode(lng);
    }

    @Override
    public final String toString() {
        return "PsBleLteLocation(" + "lat=" + lat + ", lng=" + lng + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameter(parcel, "dest");
        // Latitude is written first, then longitude; nested writers such as SafeStart rely on this
        // order.
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
    }

    public static final Creator<Location2> CREATOR = new ParcelCreator(20);
}
