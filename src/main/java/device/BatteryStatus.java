/*
 * Immutable snapshot of four battery readings, carried as a Parcelable BeaconFeature with value
 * equality, a hash built from the same four fields, and a debug string. writeToParcel writes the
 * fields as four ints in declaration order, with each boolean as 1 or 0, so that order is the
 * parcel layout.
 */
package device;

import android.os.Parcel;

import parcel.ParcelCreator;
import checks.Checks;

public final class BatteryStatus implements BeaconFeature {

    public static final Creator<BatteryStatus> CREATOR = new ParcelCreator(11);

    public final int percent;
    public final boolean charging;
    public final boolean charged;
    public final boolean gaugeIssue;

    public BatteryStatus(int percent, boolean charging, boolean charged, boolean gaugeIssue) {

        this.percent = percent;
        this.charging = charging;
        this.charged = charged;
        this.gaugeIssue = gaugeIssue;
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
        if (!(other instanceof BatteryStatus)) {
            return false;
        }
        BatteryStatus that = (BatteryStatus)other;
        if(this.percent != that.percent) {
            return false;
        }
        if(this.charging != that.charging) {
            return false;
        }
        if(this.charged != that.charged) {
            return false;
        }
        return this.gaugeIssue == that.gaugeIssue;
    }

    public int hashCode() {
        int result = percent;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For percent 50
        // with only charging set, the hash runs 50, 2781, 87448, then 2712125.
        result = 31 * result + (charging ? 1231 : 1237);
        result = 31 * result + (charged ? 1231 : 1237);
        result = 31 * result + (gaugeIssue ? 1231 : 1237);
        return result;
    }

    public String toString() {
        // The labels isCharging and isCharged differ from the field names, so log searches must
        // use these labels.
        return "PsBleBeaconFeatureBattery(percent=" + this.percent + ", isCharging=" + this.charging + ", isCharged=" + this.charged + ", gaugeIssue=" + this.gaugeIssue + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeInt(this.percent);
        dest.writeInt(this.charging ? 1 : 0);
        dest.writeInt(this.charged ? 1 : 0);
        dest.writeInt(this.gaugeIssue ? 1 : 0);
    }
}
