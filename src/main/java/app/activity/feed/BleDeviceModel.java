/*
 * Immutable value that describes one BLE device: MAC address, advertised name, signal strength,
 * firmware version, thing name and a selected flag. Instances are compared and hashed field by
 * field, so two readings of the same device with different RSSI are unequal. Changes such as
 * toggling selection go through copy$default, which builds a new instance. The object is passed
 * between components as the Parcel written by writeToParcel and rebuilt by CREATOR.
 */
package app.activity.feed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.ToStringHelper;

import app.obledex.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class BleDeviceModel implements Parcelable {
    public static final Parcelable.Creator<BleDeviceModel> CREATOR = new ParcelCreator(12);
    public final String bleDeviceName;
    public final int bleRssi;
    public final String fwVersion;
    public final String macAddress;

    public final boolean selected;

    public final String thingName;

    public BleDeviceModel(String macAddress, String bleDeviceName, int bleRssi, String fwVersion, String thingName, boolean selected) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.bleDeviceName = bleDeviceName;
        this.bleRssi = bleRssi;
        this.fwVersion = fwVersion;
        this.thingName = thingName;
        this.selected = selected;
    }

    /**
     * Builds a modified copy. MAC address, name and RSSI always come from the source. Each set bit
     * in mask tells the method to ignore that parameter and use the source value instead: 8 for
     * fwVersion, 16 for thingName, 32 for selected. For example, mask 40 keeps the source firmware
     * and selection and takes only the new thingName.
     */
    public static BleDeviceModel copy$default(BleDeviceModel bleDeviceModel, String fwVersion, String thingName, boolean selected, int mask) {
        String macAddress = bleDeviceModel.macAddress;
        String name = bleDeviceModel.bleDeviceName;
        int rssi = bleDeviceModel.bleRssi;
        if ((mask & 8) != 0) {
            fwVersion = bleDeviceModel.fwVersion;
        }
        if ((mask & 16) != 0) {
            thingName = bleDeviceModel.thingName;
        }
        if ((mask & 32) != 0) {
            selected = bleDeviceModel.selected;
        }
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        return new BleDeviceModel(macAddress, name, rssi, fwVersion, thingName, selected);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof BleDeviceModel;
        if (!z) {
            return false;
        }
        // Fields are checked in declaration order, and strings are compared in a way that accepts
        // null, so two instances are equal only when all six fields match.
        BleDeviceModel psCSDBLEDeviceModel = z ? (BleDeviceModel) obj : null;
        if (!Intrinsics.areEqual(this.macAddress, psCSDBLEDeviceModel.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bleDeviceName, psCSDBLEDeviceModel.bleDeviceName)) {
            return false;
        }
        if (this.bleRssi != psCSDBLEDeviceModel.bleRssi) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fwVersion, psCSDBLEDeviceModel.fwVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thingName, psCSDBLEDeviceModel.thingName)) {
            return false;
        }
        return this.selected == psCSDBLEDeviceModel.selected;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier chain over the same six fields that equals checks. Null
        // strings count as 0 and the boolean as 1231 or 1237, so equal objects always hash
        // equally.
        int iHashCode = this.macAddress.hashCode() * 31;
        String str = this.bleDeviceName;
        int hashCode = (((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.bleRssi) * 31;
        String str2 = this.fwVersion;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.thingName;
        return (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31 + (this.selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sbM = new StringBuilder("PsCSDBLEDeviceModel(macAddress=");
        sbM.append(this.macAddress);
        sbM.append(", bleDeviceName=");
        sbM.append(this.bleDeviceName);
        sbM.append(", bleRssi=");
        sbM.append(this.bleRssi);
        sbM.append(", fwVersion=");
        sbM.append(this.fwVersion);
        sbM.append(", thingName=");
        sbM.append(this.thingName);
        sbM.append(", selected=");
        return ToStringHelper.appendValue(sbM, this.selected, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.macAddress);
        parcel.writeString(this.bleDeviceName);
        parcel.writeInt(this.bleRssi);
        parcel.writeString(this.fwVersion);
        parcel.writeString(this.thingName);
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
