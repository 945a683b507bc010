/*
 * BeaconLocation subtype that keeps its own copy of every constructor argument in the fields
 * suffixed 3, and serves every getter from those copies. The superclass receives the same
 * arguments, so both sets hold equal values, and since all of them are final they stay equal.
 * writeToParcel repeats the BeaconLocation layout using the copies, and the class declares its own
 * CREATOR.
 */
package device;

import android.os.Parcel;

import parcel.ParcelWriter;
import parcel.ParcelCreator;
import checks.Checks;

public final class FusedLocation extends BeaconLocation {


    public final long timestamp3;
    public final double latitude3;
    public final double longitude3;
    public final Integer firstId3;
    public final Integer secondId3;
    public final int quality3;

    public static final Creator<FusedLocation> CREATOR = new ParcelCreator(16);

    /**
     * Passing the same six values to super and to the suffixed fields keeps inherited public
     * fields, such as latitude, consistent with what the getters return.
     */
    public FusedLocation(long timestamp, double latitude, double longitude, Integer firstId, Integer secondId, int quality) {
        super(timestamp, latitude, longitude, firstId, secondId, quality);
        this.timestamp3 = timestamp;
        this.latitude3 = latitude;
        this.longitude3 = longitude;
        this.firstId3 = firstId;
        this.secondId3 = secondId;
        this.quality3 = quality;
    }

    @Override
    public int getQuality() {
        return this.quality3;
    }

    @Override
    public double getLatitude() {
        return this.latitude3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public double getLongitude() {
        return this.longitude3;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp3;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeLong(this.timestamp3);
        dest.writeDouble(this.latitude3);
        dest.writeDouble(this.longitude3);
        // Optional ids use the same scheme as BeaconLocation: a lone 0 int for null, or
        // writeFlagAndValue with flag 1.
        Integer id = this.firstId3;
        if (id == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, id);
        }

        id = this.secondId3;
        if (id == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, id);
        }

        dest.writeInt(this.quality3);
    }
}
