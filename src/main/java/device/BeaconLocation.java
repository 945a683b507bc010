/*
 * Immutable location fix passed around as a Parcelable BeaconFeature and extended by GnssLocation
 * and FusedLocation. It defines no equals or hashCode, so instances compare by identity.
 * writeToParcel fixes the layout: the long timestamp, two doubles, each optional id, then quality.
 */
package device;

import android.os.Parcel;

import parcel.ParcelWriter;
import parcel.ParcelCreator;
import checks.Checks;

public class BeaconLocation implements BeaconFeature {

    public final long timestamp;
    public final double latitude;
    public final double longitude;
    public final Integer firstId;
    public final Integer secondId;
    public final int quality;

    public static final Creator<BeaconLocation> CREATOR = new ParcelCreator(14);

    public BeaconLocation(long timestamp, double latitude, double longitude, Integer firstId, Integer secondId, int quality) {

        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.firstId = firstId;
        this.secondId = secondId;
        this.quality = quality;
    }

    public int getQuality() {
        return this.quality;
    }

    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        Integer id = this.firstId;
        // A null id is written as a lone 0 int. A present id is handed to
        // ParcelWriter.writeFlagAndValue with flag 1, and both ids use this same scheme.
        if (id == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, id);
        }

        id = this.secondId;
        if (id == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, id);
        }

        // quality is written last and needs no null branch, since it is a primitive.
        dest.writeInt(this.quality);
    }
}
