/*
 * Parcelable row for the fence picker. It pairs a FencePickerType with an optional PsWelraLix and
 * a selection flag. FenceSelectConsumer builds one per remaining fence, plus an ADD_FENCE row
 * whose fence is null. equals and hashCode cover all three fields, so lists of rows compare by
 * content.
 */
package app.fences.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.ToStringHelper;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class FencePickerItem implements Parcelable {
    public final FencePickerType type;
    public final PsWelraLix fence;
    public final boolean isSelected;
    /**
     * The shared ParcelCreator, built with argument 2, rebuilds items from a parcel. It must read
     * the fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<FencePickerItem> CREATOR = new ParcelCreator(2);

    public FencePickerItem(FencePickerType type, PsWelraLix fence, boolean isSelected) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        // The fence may be null; only the type is checked for null.
        this.fence = fence;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencePickerItem)) {
            return false;
        } else {
            FencePickerItem that = (FencePickerItem)other;
            if (this.type != that.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.fence, that.fence)) {
                return false;
            } else {
                return this.isSelected == that.isSelected;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        // A null fence adds 0. For example, a type hash h, a null fence and false give (h*31 +
        // 0)*31 + 1237.
        result = result * 31 + (this.fence == null ? 0 : this.fence.hashCode());
        return result * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // The label text differs from the class name, so logs show "PsWelraLixPickerViewData".
        StringBuilder builder = (new StringBuilder()).append("PsWelraLixPickerViewData(type=").append(this.type).append(", fence=").append(this.fence).append(", isSelected=");
        return ToStringHelper.appendField(builder, this.isSelected, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // The enum is written by name, so the reader can restore it with valueOf. Renaming a
        // constant breaks parcels that were written before the rename.
        dest.writeString(this.type.name());
        // A 0 or 1 marker comes before the fence, so the reader knows whether fence data follows.
        // A null fence writes only the 0.
        if (this.fence == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.fence.writeToParcel(dest, flag);
        }

        // isSelected is written last as an int, 1 for true and 0 for false.
        dest.writeInt(this.isSelected ? 1 : 0);
    }
}
