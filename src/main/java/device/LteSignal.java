/*
 * Immutable set of four LTE signal ints (mno, rsrq, rsrp, sinr), carried as a Parcelable
 * BeaconFeature with value equality and a matching hash. The parcel holds the four ints in
 * declaration order, and equals and hashCode use that same order.
 */
package device;

import android.os.Parcel;

import parcel.ParcelCreator;
import checks.Checks;

public final class LteSignal implements BeaconFeature {

    public static final Creator<LteSignal> CREATOR = new ParcelCreator(9);

    public final int mno;
    public final int rsrq;
    public final int rsrp;
    public final int sinr;

    /**
     * No ranges are enforced, so negative readings are stored as given.
     */
    public LteSignal(int mno, int rsrq, int rsrp, int sinr) {

        this.mno = mno;
        this.rsrq = rsrq;
        this.rsrp = rsrp;
        this.sinr = sinr;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LteSignal)) {
            return false;
        }
        LteSignal that = (LteSignal)other;
        if(this.mno != that.mno) {
            return false;
        }
        if(this.rsrq != that.rsrq) {
            return false;
        }
        if(this.rsrp != that.rsrp) {
            return false;
        }
        return this.sinr == that.sinr;
    }

    public int hashCode() {
        // For example, mno 1, rsrq -10, rsrp -100 and sinr 5 hash as 1, 21, 551, then 17086.
        int result = mno;
        result = 31 * result + rsrq;
        result = 31 * result + rsrp;
        result = 31 * result + sinr;
        return result;
    }

    @Override
    public String toString() {
        // The label is just Lte, not the class name.
        return "Lte(mno=" + this.mno + ", rsrq=" + this.rsrq + ", rsrp=" + this.rsrp + ", " +
                "sinr=" + this.sinr + ')';
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeInt(this.mno);
        dest.writeInt(this.rsrq);
        dest.writeInt(this.rsrp);
        dest.writeInt(this.sinr);
    }
}
