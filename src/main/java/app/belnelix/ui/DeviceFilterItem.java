/*
 * Filter option for a device that keeps the product model and a selected flag, and shows the
 * product's friendly name as its title with no text resource. withSelected makes a new item that
 * differs only in the flag. Equality uses equals on the device, and parceling writes the flag as
 * an int before the device's own fields.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3Product;

public final class DeviceFilterItem extends FilterItem {
    public static final Parcelable.Creator<DeviceFilterItem> CREATOR = new ParcelCreator(9);
    public final boolean selected;
    public final PsScf3Product device;

    public DeviceFilterItem(boolean selected, PsScf3Product device) {
        // Flag 8 clears the text resource, which is already null here, and keeps the friendly name
        // as the title.
        super(device, device.getFriendlyName(), null, 8);
        Intrinsics.checkNotNullParameter(device, "device");
        this.selected = selected;
        this.device = device;
    }

    /**
     * Builds a new item instead of changing this one, and reuses the same device instance.
     */
    public static DeviceFilterItem withSelected(DeviceFilterItem source, boolean selected) {
        PsScf3Product device = source.device;
        source.getClass();
        Intrinsics.checkNotNullParameter(device, "device");
        return new DeviceFilterItem(selected, device);
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceFilterItem)) {
            return false;
        }
        DeviceFilterItem other = (DeviceFilterItem) o;
        boolean otherSelected = other.selected;
        if (this.selected != otherSelected) {
            return false;
        }
        // Compared with equals, so two distinct but equal product objects still match.
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with selected false this gives 1237 * 31 = 38347, plus the device's hash.
        int h = (selected ? 1231 : 1237) * 31;
        return device.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "Device(selected=" + selected + ", device=" + device + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag goes first as 1 or 0, and then the device writes itself with the same flags.
        out.writeInt(selected ? 1 : 0);
        device.writeToParcel(out, flags);
    }
}
