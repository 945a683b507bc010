/*
 * Holds one cradle's BLE details, selection flag and product type as an immutable value that can
 * travel through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * GpsLteBleCradleModelCreator reads them back in that same order, so the two must change together.
 * equals and hashCode cover all seven fields, and toChargingBaseType turns the product type into a
 * charging base type.
 */
package app.cradle.state;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteChargingBaseType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable cradle record. macAddress and productType go through Intrinsics.checkNotNullParameter and are dereferenced by
 * hashCode, so both must be non-null. The other strings may be null.
 */
public final class GpsLteBleCradleModel implements Parcelable {
    /**
     * The Parcelable contract needs this static CREATOR; it rebuilds instances by reading the
     * fields in writeToParcel order.
     */
    public static final Parcelable.Creator<GpsLteBleCradleModel> CREATOR = new GpsLteBleCradleModelCreator();
    public final String macAddress;
    public final String bleDeviceName;
    public final int bleRssi;
    public final String fwVersion;
    public final String thingName;
    public final boolean selected;
    public final PsProductType productType;

    public GpsLteBleCradleModel(
            String macAddress,
            String bleDeviceName,
            int bleRssi,
            String fwVersion,
            String thingName,
            boolean selected,
            PsProductType productType) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.macAddress = macAddress;
        this.bleDeviceName = bleDeviceName;
        this.bleRssi = bleRssi;
        this.fwVersion = fwVersion;
        this.thingName = thingName;
        this.selected = selected;
        this.productType = productType;
    }

    /**
     * Only GPSLTE_2_BASE maps to LTE_2_CHARGING_BASE; every other product type falls through to
     * LTE_CHARGING_BASE.
     */
    public final PsLteChargingBaseType toChargingBaseType() {
        PsLteChargingBaseType result;
        switch (productType) {
            case GPSLTE_2_BASE:
                result = PsLteChargingBaseType.LTE_2_CHARGING_BASE;
                break;
            default:
                result = PsLteChargingBaseType.LTE_CHARGING_BASE;
                break;
        }
        return result;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors, since only strings and ints are
        // written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsLteBleCradleModel model)) {
            return false;
        }
        // areEqual is null-aware, so two cradles that both lack a name or firmware version still
        // compare by their other fields.
        if (!Intrinsics.areEqual(macAddress, model.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(bleDeviceName, model.bleDeviceName)) {
            return false;
        }
        if (bleRssi != model.bleRssi) {
            return false;
        }
        if (!Intrinsics.areEqual(fwVersion, model.fwVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(thingName, model.thingName)) {
            return false;
        }
        if (selected != model.selected) {
            return false;
        }
        return productType == model.productType;
    }

    @Override
    public final int hashCode() {
        // macAddress is dereferenced without a null check because the constructor rejects null;
        // the nullable strings contribute 0 instead.
        int hashCode = macAddress.hashCode();
        String str = bleDeviceName;
        int hashCode2 = str == null ? 0 : str.hashCode();
        int hashCode3 = Integer.hashCode(bleRssi);
        String str2 = fwVersion;
        int hashCode4 = str2 == null ? 0 : str2.hashCode();
        String str3 = thingName;
        // Folds the fields in equals order with the usual multiply-by-31 chain; 1231 and 1237 are
        // what Boolean.hashCode returns for true and false.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (selected ? 1231 : 1237)) * 31) + productType.hashCode();
    }

    @Override
    public final String toString() {
        // Log output carries the PsGpsLteBleCradleModel prefix rather than the class name.
        return "PsGpsLteBleCradleModel(macAddress=" + macAddress + ", bleDeviceName=" + bleDeviceName + ", bleRssi=" + bleRssi + ", fwVersion=" + fwVersion + ", thingName=" + thingName + ", selected=" + selected + ", productType=" + productType + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order must match the read order in createFromParcel; swapping two writeString
        // calls would silently swap those fields.
        out.writeString(macAddress);
        out.writeString(bleDeviceName);
        out.writeInt(bleRssi);
        out.writeString(fwVersion);
        out.writeString(thingName);
        // The creator decodes any nonzero int as true.
        out.writeInt(selected ? 1 : 0);
        // The enum is written by name, so the reader's valueOf throws IllegalArgumentException if
        // that name is not a constant of its PsProductType.
        out.writeString(productType.name());
    }
}
