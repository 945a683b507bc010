/*
 * Immutable containment report with three numbers and nine flags, carried as a Parcelable
 * BeaconFeature. All twelve fields take part in equals, hashCode and writeToParcel in declaration
 * order, so adding a field means touching all three, plus toString and the constructor. The parcel
 * holds twelve ints: the three numbers as given, then each flag as 1 or 0. The flags are
 * outsideSafeZone, plus warning and correcting states for anti-linger, boundary and ngz, with a
 * timed-out state for anti-linger and boundary only.
 */
package device;

import android.os.Parcel;

import parcel.ParcelCreator;
import checks.Checks;

public final class ContainmentStatus implements BeaconFeature {

    public static final Creator<ContainmentStatus> CREATOR = new ParcelCreator(12);

    /**
     * challengeCount and correctionCount are plain ints, and no bound is enforced on them here.
     */
    public final int challengeCount;
    public final int correctionCount;
    public final int stimLevel;
    public final boolean outsideSafeZone;
    public final boolean antiLingerWarning;
    public final boolean antiLingerCorrecting;
    public final boolean antiLingerTimedOut;
    public final boolean boundaryWarning;
    public final boolean boundaryCorrecting;
    public final boolean boundaryTimedOut;
    public final boolean ngzWarning;
    public final boolean ngzCorrecting;

    /**
     * Arguments map one to one onto fields in declaration order. Nothing is range-checked, so the
     * counts and stimLevel may be negative.
     */
    public ContainmentStatus(int challengeCount, int correctionCount, int stimLevel, boolean outsideSafeZone, boolean antiLingerWarning, boolean antiLingerCorrecting, boolean antiLingerTimedOut, boolean boundaryWarning, boolean boundaryCorrecting, boolean boundaryTimedOut, boolean ngzWarning, boolean ngzCorrecting) {

        this.challengeCount = challengeCount;
        this.correctionCount = correctionCount;
        this.stimLevel = stimLevel;
        this.outsideSafeZone = outsideSafeZone;
        this.antiLingerWarning = antiLingerWarning;
        this.antiLingerCorrecting = antiLingerCorrecting;
        this.antiLingerTimedOut = antiLingerTimedOut;
        this.boundaryWarning = boundaryWarning;
        this.boundaryCorrecting = boundaryCorrecting;
        this.boundaryTimedOut = boundaryTimedOut;
        this.ngzWarning = ngzWarning;
        this.ngzCorrecting = ngzCorrecting;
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
        if (!(other instanceof ContainmentStatus)) {
            return false;
        }
        ContainmentStatus that = (ContainmentStatus)other;
        // The numbers are compared first, then the flags in declaration order; the first mismatch
        // returns false.
        if(this.challengeCount != that.challengeCount) {
            return false;
        }
        if(this.correctionCount != that.correctionCount) {
            return false;
        }
        if(this.stimLevel != that.stimLevel) {
            return false;
        }
        if(this.outsideSafeZone != that.outsideSafeZone) {
            return false;
        }
        if(this.antiLingerWarning != that.antiLingerWarning) {
            return false;
        }
        if(this.antiLingerCorrecting != that.antiLingerCorrecting) {
            return false;
        }
        if(this.antiLingerTimedOut != that.antiLingerTimedOut) {
            return false;
        }
        if(this.boundaryWarning != that.boundaryWarning) {
            return false;
        }
        if(this.boundaryCorrecting != that.boundaryCorrecting) {
            return false;
        }
        if(this.boundaryTimedOut != that.boundaryTimedOut) {
            return false;
        }
        if(this.ngzWarning != that.ngzWarning) {
            return false;
        }
        // The last flag comparison is returned directly instead of going through another if.
        return this.ngzCorrecting == that.ngzCorrecting;
    }

    public int hashCode() {
        // The hash folds fields with multiplier 31 in declaration order, turning each boolean into
        // 1231 or 1237 as Boolean.hashCode does. For example, challengeCount 2, correctionCount 1
        // and stimLevel 3 give 2, then 63, then 1956 before the flags are added.
        int result = challengeCount;
        result = 31 * result + correctionCount;
        result = 31 * result + stimLevel;
        // The running value wraps on int overflow across these steps, and the hash still comes out
        // the same for equal fields.
        result = 31 * result + (outsideSafeZone ? 1231 : 1237);
        result = 31 * result + (antiLingerWarning ? 1231 : 1237);
        result = 31 * result + (antiLingerCorrecting ? 1231 : 1237);
        result = 31 * result + (antiLingerTimedOut ? 1231 : 1237);
        result = 31 * result + (boundaryWarning ? 1231 : 1237);
        result = 31 * result + (boundaryCorrecting ? 1231 : 1237);
        result = 31 * result + (boundaryTimedOut ? 1231 : 1237);
        result = 31 * result + (ngzWarning ? 1231 : 1237);
        result = 31 * result + (ngzCorrecting ? 1231 : 1237);
        return result;
    }

    public String toString() {
        // The labels prefix each flag with is and write NGZ in capitals, unlike the field names.
        return "PsBleBeaconFeatureContainment(challengeCount=" + this.challengeCount + ", " +
                "correctionCount=" + this.correctionCount + ", stimLevel=" + this.stimLevel + ", " +
                "isOutsideSafeZone=" + this.outsideSafeZone + ", " +
                "isAntiLingerWarning=" + this.antiLingerWarning + ", " +
                "isAntiLingerCorrecting=" + this.antiLingerCorrecting + ", " +
                "isAntiLingerTimedOut=" + this.antiLingerTimedOut + ", " +
                "isBoundaryWarning=" + this.boundaryWarning + ", " +
                "isBoundaryCorrecting=" + this.boundaryCorrecting + ", " +
                "isBoundaryTimedOut=" + this.boundaryTimedOut + ", " +
                "isNGZWarning=" + this.ngzWarning + ", " +
                "isNGZCorrecting=" + this.ngzCorrecting + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        // Field order here is the parcel layout, so anything reading this parcel must consume the
        // twelve ints in the same order.
        dest.writeInt(this.challengeCount);
        dest.writeInt(this.correctionCount);
        dest.writeInt(this.stimLevel);
        // Each boolean becomes its own int, 1 for true and 0 for false, rather than being packed
        // into bits.
        dest.writeInt(this.outsideSafeZone ? 1 : 0);
        dest.writeInt(this.antiLingerWarning ? 1 : 0);
        dest.writeInt(this.antiLingerCorrecting ? 1 : 0);
        dest.writeInt(this.antiLingerTimedOut ? 1 : 0);
        dest.writeInt(this.boundaryWarning ? 1 : 0);
        dest.writeInt(this.boundaryCorrecting ? 1 : 0);
        dest.writeInt(this.boundaryTimedOut ? 1 : 0);
        dest.writeInt(this.ngzWarning ? 1 : 0);
        dest.writeInt(this.ngzCorrecting ? 1 : 0);
    }
}
