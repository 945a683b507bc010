/*
 * Immutable Parcelable record of a BLE device's MAC address, advertised name, RSSI, firmware
 * version, thing name and a selected flag. The constructor rejects a null MAC and mirrors it into
 * address. copy$default builds a changed copy chosen by a bit mask. equals and hashCode cover the
 * same six fields, and writeToParcel flattens them in a fixed order for the static CREATOR.
 */
package app.devices2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;


public final class BleScanResult implements Parcelable {
    public static final Parcelable.Creator<BleScanResult> CREATOR = new FenceParcelableCreator(17);
    public final String bleDeviceName;
    public final int bleRssi;
    public final String fwVersion;
    public final String macAddress;
    public final boolean selected;
    public final String thingName;
    /** The MAC address under the name the onboarding's connect step reads. */
    public final String address;

    /**
     * macAddress is the only argument checked for null; the other three strings may be null, and
     * equals, hashCode and toString all handle that.
     */
    public BleScanResult(String macAddress, String bleDeviceName, int bleRssi, String fwVersion, String thingName, boolean selected) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.address = macAddress;
        this.bleDeviceName = bleDeviceName;
        this.bleRssi = bleRssi;
        this.fwVersion = fwVersion;
        this.thingName = thingName;
        this.selected = selected;
    }

    // A set bit in mask keeps the current value of the matching field
    public static BleScanResult copy$default(BleScanResult bleScanResult, String fwVersion, String thingName, boolean selected, int mask) {
        // Bit 8 keeps fwVersion, 16 keeps thingName and 32 keeps selected; macAddress,
        // bleDeviceName and bleRssi are always taken from the source. Example: mask 40 (8|32)
        // keeps the old fwVersion and selected but uses the passed thingName.
        if ((mask & 8) != 0) {
            fwVersion = bleScanResult.fwVersion;
        }
        String newThingName = (mask & 16) != 0 ? bleScanResult.thingName : thingName;
        boolean newSelected = (mask & 32) != 0 ? bleScanResult.selected : selected;
        String macAddress = bleScanResult.macAddress;
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        return new BleScanResult(macAddress, bleScanResult.bleDeviceName, bleScanResult.bleRssi, fwVersion, newThingName, newSelected);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written to the parcel, so no special content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The comparison covers the same fields hashCode combines; address is not compared
        // separately because the constructor always sets it equal to macAddress.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleScanResult)) {
            return false;
        }
        BleScanResult bleScanResult = (BleScanResult) obj;
        if (!Intrinsics.areEqual(this.macAddress, bleScanResult.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bleDeviceName, bleScanResult.bleDeviceName)) {
            return false;
        }
        if (this.bleRssi != bleScanResult.bleRssi) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fwVersion, bleScanResult.fwVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thingName, bleScanResult.thingName)) {
            return false;
        }
        return this.selected == bleScanResult.selected;
    }

    @Override
    public final int hashCode() {
        int nameHash;
        // Uses the usual 31-multiplier combination over the six fields equals compares; macAddress
        // needs no null check because the constructor rejects null, while each nullable string
        // adds 0 when null.
        int macHash = this.macAddress.hashCode() * 31;
        String name = this.bleDeviceName;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        int rssiPart = (((macHash + nameHash) * 31) + this.bleRssi) * 31;
        String version = this.fwVersion;
        int thingHash = 0;
        boolean isSelected = this.selected;
        int versionPart = (rssiPart + (version == null ? 0 : version.hashCode())) * 31;
        String thing = this.thingName;
        if (thing != null) {
            thingHash = thing.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: with
        // null name, version and thingName, RSSI 0 and selected false, the result is
        // mac.hashCode() multiplied by 31 five times plus 1237, with int wraparound on overflow.
        return ((versionPart + thingHash) * 31) + (isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PsBleScanResult(macAddress=");
        sb.append(this.macAddress);
        sb.append(", bleDeviceName=");
        sb.append(this.bleDeviceName);
        sb.append(", bleRssi=");
        sb.append(this.bleRssi);
        sb.append(", fwVersion=");
        sb.append(this.fwVersion);
        sb.append(", thingName=");
        sb.append(this.thingName);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in this order: MAC, name, RSSI, firmware, thing name, then selected
        // as 1 or 0. Anything reading the parcel back must consume them in exactly this order;
        // address is not written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.macAddress);
        parcel.writeString(this.bleDeviceName);
        parcel.writeInt(this.bleRssi);
        parcel.writeString(this.fwVersion);
        parcel.writeString(this.thingName);
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
