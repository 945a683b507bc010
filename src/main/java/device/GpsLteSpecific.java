/*
 * An implementation of ProductSpecificType, so it can be the specificType that a ProductType holds
 * and parcels. It carries three boolean flags and four nullable values: one String and three
 * Integers. The mask-taking constructor resolves defaults and then delegates to the plain one.
 * equals, hashCode and writeToParcel each give the four nullable fields their own null handling.
 */
package device;

import android.os.Parcel;

import parcel.ParcelWriter;
import parcel.ParcelCreator;
import checks.Checks;

public final class GpsLteSpecific implements ProductSpecificType {

    public static final Creator<GpsLteSpecific> CREATOR = new ParcelCreator(17);

    public final boolean onChargingBase;
    public final boolean navStarted;
    public final boolean provisioned;
    public final String mgVersion;
    public final Integer pgVersionMajor;
    public final Integer pgVersionMinor;
    public final Integer txPower;

    // Each set bit of defaultsMask replaces the matching argument with false or null.
    public GpsLteSpecific(boolean onChargingBase, boolean navStarted, boolean provisioned, String mgVersion, Integer pgVersionMajor, Integer pgVersionMinor, Integer txPower, int defaultsMask) {
        // Bits map in parameter order: 1 onChargingBase, 2 navStarted, 4 provisioned, 8 mgVersion,
        // 16 pgVersionMajor, 32 pgVersionMinor, 64 txPower, and any higher bits are ignored. For
        // example, mask 9 (1 plus 8) makes onChargingBase false and mgVersion null, while the rest
        // pass through.
        this((defaultsMask & 1) == 0 ? onChargingBase : false, (defaultsMask & 2) == 0 ? navStarted : false, (defaultsMask & 4) == 0 ? provisioned : false, (defaultsMask & 8) == 0 ? mgVersion : null, (defaultsMask & 16) == 0 ? pgVersionMajor : null, (defaultsMask & 32) == 0 ? pgVersionMinor : null, (defaultsMask & 64) == 0 ? txPower : null);
    }

    public GpsLteSpecific(boolean onChargingBase, boolean navStarted, boolean provisioned, String mgVersion, Integer pgVersionMajor, Integer pgVersionMinor, Integer txPower) {
        super();
        this.onChargingBase = onChargingBase;
        this.navStarted = navStarted;
        this.provisioned = provisioned;
        this.mgVersion = mgVersion;
        this.pgVersionMajor = pgVersionMajor;
        this.pgVersionMinor = pgVersionMinor;
        this.txPower = txPower;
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
        if (!(other instanceof GpsLteSpecific)) {
            return false;
        }
        GpsLteSpecific that = (GpsLteSpecific)other;
        if(this.onChargingBase != that.onChargingBase) {
            return false;
        }
        if(this.navStarted != that.navStarted) {
            return false;
        }
        if(this.provisioned != that.provisioned) {
            return false;
        }
        // The four nullable fields go through Checks.areEqual. hashCode gives each null field 0,
        // so unset values still contribute to the hash.
        if (!Checks.areEqual(this.mgVersion, that.mgVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.pgVersionMajor, that.pgVersionMajor)) {
            return false;
        }
        if (!Checks.areEqual(this.pgVersionMinor, that.pgVersionMinor)) {
            return false;
        }
        if (!Checks.areEqual(this.txPower, that.txPower)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashing starts from the first boolean as 1231 or 1237, then folds in the rest with 31.
        // With every flag false and every nullable field null, the value runs 1237, 39584,
        // 1228341, followed by four more steps that multiply by 31 and add 0.
        int result = (onChargingBase ? 1231 : 1237);
        result = 31 * result + (navStarted ? 1231 : 1237);
        result = 31 * result + (provisioned ? 1231 : 1237);
        result = 31 * result + (mgVersion == null ? 0 : mgVersion.hashCode());
        result = 31 * result + (pgVersionMajor == null ? 0 : pgVersionMajor.hashCode());
        result = 31 * result + (pgVersionMinor == null ? 0 : pgVersionMinor.hashCode());
        result = 31 * result + (txPower == null ? 0 : txPower.hashCode());
        return result;
    }

    public String toString() {
        // The debug label says isProvisioned for the provisioned field.
        return "PsBleBeaconGpsLteSpecific(onChargingBase=" + this.onChargingBase + ", " +
                "navStarted=" + this.navStarted + ", isProvisioned=" + this.provisioned + ", " +
                "mgVersion=" + this.mgVersion + ", pgVersionMajor=" + this.pgVersionMajor + ", " +
                "pgVersionMinor=" + this.pgVersionMinor + ", txPower=" + this.txPower + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        // The layout is three flag ints, then mgVersion via Parcel.writeString, which accepts
        // null. After that come the three Integers, each written as a 0 int when null or as a
        // flag-1 write otherwise.
        dest.writeInt(this.onChargingBase ? 1 : 0);
        dest.writeInt(this.navStarted ? 1 : 0);
        dest.writeInt(this.provisioned ? 1 : 0);
        dest.writeString(this.mgVersion);
        Integer value = this.pgVersionMajor;
        if (value == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, value);
        }

        value = this.pgVersionMinor;
        if (value == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, value);
        }

        value = this.txPower;
        if (value == null) {
            dest.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(dest, 1, value);
        }
    }
}
