/*
 * Pairs a Location2 with an altitude to mark a fence's safe-start point, and parcels the three
 * numbers inline.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import app.ui.widget.Checks;

public final class SafeStart implements Parcelable {
    public final Location2 location;

    public final double alt;

    public SafeStart(Location2 location, double alt) {
        // Only location needs a check; alt is a primitive.
        Checks.checkParameter(location, "location");
        this.location = location;
        this.alt = alt;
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
        if (!(other instanceof SafeStart)) {
            return false;
        }
        SafeStart that = (SafeStart) other;
        if (!Checks.areEqual(location, that.location)) {
            return false;
        }
            // Altitude uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
            // consistent with Double.hashCode.
            if (Double.compare(alt, that.alt) != 0) {
                return false;
            }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = location.hashCode();
        return hashCode * 31 + Double.hashCode(alt);
    }

    @Override
    public final String toString() {
        return "PsBleLteSafeStart(" + "location=" + location + ", alt=" + alt + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameter(parcel, "dest");
        // Writes three doubles in total, lat, lng, then alt; Fence nests this write directly, so
        // the order must stay fixed.
        location.writeToParcel(parcel, i);
        parcel.writeDouble(alt);
    }

    public static final Creator<SafeStart> CREATOR = new ParcelCreator(21);
}
