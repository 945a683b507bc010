/*
 * Location fix subtype whose constructor fills both the inherited BeaconLocation fields and a
 * second set suffixed 2. Every overridden getter and writeToParcel read the suffixed set. Both
 * sets receive the same arguments and all of them are final, so the two views stay identical for
 * the object's lifetime. The parcel layout matches BeaconLocation field for field, and the class
 * declares its own CREATOR.
 */
package device;

import android.os.Parcel;

import parcel.ParcelWriter;
import parcel.ParcelCreator;
import checks.Checks;

public final class GnssLocation extends BeaconLocation {


    public final long timestamp2;
    public final double latitude2;
    public final double longitude2;
    public final Integer firstId2;
    public final Integer secondId2;
    public final int quality2;

    public static final Creator<GnssLocation> CREATOR = new ParcelCreator(10);

    public GnssLocation(long timestamp, double latitude, double longitude, Integer firstId, Integer secondId, int quality) {
        // Java requires super to run first, so the inherited fields are set before the copies
        // below.
        super(timestamp, latitude, longitude, firstId, secondId, quality);
        this.timestamp2 = timestamp;
        this.latitude2 = latitude;
        this.longitude2 = longitude;
        this.firstId2 = firstId;
        this.secondId2 = secondId;
        this.quality2 = quality;
    }

    @Override
    public int getQuality() {
        return this.quality2;
    }

    @Override
    public double getLatitude() {
        return this.latitude2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public double getLongitude() {
        return this.longitude2;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeLong(this.timestamp2);
        dest.writeDouble(this.latitude2);
        dest.writeDouble(this.longitude2);
        // A null id becomes a single 0 int; otherwise writeFlagAndValue receives flag 1 and the
        // id.
        Integer id = this.firstId2;
        if (id == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, id);
        }

        id = this.secondId2;
        if (id == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, id);
        }

        dest.writeInt(this.quality2);
    }
}
