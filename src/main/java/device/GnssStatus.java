/*
 * Immutable receiver status made of ttff, satelliteCount, avgSnr and a navigating flag, carried as
 * a Parcelable BeaconFeature. equals, hashCode and writeToParcel all walk the four fields in
 * declaration order. The parcel is four ints, with navigating written as 1 or 0.
 */
package device;

import android.os.Parcel;

import parcel.ParcelCreator;
import checks.Checks;

public final class GnssStatus implements BeaconFeature {

    public static final Creator<GnssStatus> CREATOR = new ParcelCreator(13);

    public final int ttff;
    public final int satelliteCount;
    public final int avgSnr;
    public final boolean navigating;

    /**
     * Values are stored unchecked, so a zero or negative satelliteCount is kept as given.
     */
    public GnssStatus(int ttff, int satelliteCount, int avgSnr, boolean navigating) {

        this.ttff = ttff;
        this.satelliteCount = satelliteCount;
        this.avgSnr = avgSnr;
        this.navigating = navigating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GnssStatus)) {
            return false;
        }
        GnssStatus that = (GnssStatus)other;
        if(this.ttff != that.ttff) {
            return false;
        }
        if(this.satelliteCount != that.satelliteCount) {
            return false;
        }
        if(this.avgSnr != that.avgSnr) {
            return false;
        }
        return this.navigating == that.navigating;
    }

    public int hashCode() {
        // For ttff 30, satelliteCount 8, avgSnr 40 and navigating true, the hash runs 30, 938,
        // 29118, then 903889.
        int result = ttff;
        result = 31 * result + satelliteCount;
        result = 31 * result + avgSnr;
        result = 31 * result + (navigating ? 1231 : 1237);
        return result;
    }

    public String toString() {
        // The labels numberOfSatellites and isNavigating differ from the field names.
        return "PsBleBeaconFeatureGnss(ttff=" + this.ttff + ", numberOfSatellites=" + this.satelliteCount + ", avgSnr=" + this.avgSnr + ", isNavigating=" + this.navigating + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeInt(this.ttff);
        dest.writeInt(this.satelliteCount);
        dest.writeInt(this.avgSnr);
        dest.writeInt(this.navigating ? 1 : 0);
    }
}
