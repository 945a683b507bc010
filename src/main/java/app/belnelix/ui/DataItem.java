/*
 * Identified item that pairs a non-null id with any Parcelable payload and a selected flag. The id
 * is passed to the base class and also kept in id2, and getId reads id2. Equality, hash and
 * parceling all use id2, data and selected, in that order.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DataItem extends IdentifiedItem {
    public static final Parcelable.Creator<DataItem> CREATOR = new ParcelCreator(7);
    public final String id2;
    public final Parcelable data;
    public final boolean selected;

    public DataItem(String id, Parcelable data, boolean selected) {
        super(id);
        // The checks follow super(id) because a constructor must call super first, so the base
        // stores the id before a null is reported.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");
        this.id2 = id;
        this.data = data;
        this.selected = selected;
    }

    @Override
    public final String getId() {
        // Returns id2, which holds the same value that was passed to super.
        return id2;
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
        if (!(o instanceof DataItem)) {
            return false;
        }
        DataItem other = (DataItem) o;
        String otherId = other.id2;
        if (!Intrinsics.areEqual(id2, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        int h = id2.hashCode() * 31;
        // For example, with selected true the combined id and data hash is multiplied by 31 and
        // then 1231 is added.
        return (data.hashCode() + h) * 31 + (selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishToString(new StringBuilder("Item(id=").append(id2).append(", data=").append(data).append(", selected="), selected, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Fields go out in the order id, data, selected, and a reader must take them back in that
        // same order.
        out.writeString(id2);
        out.writeParcelable(data, flags);
        // The boolean is written as the int 1 for true and 0 for false.
        out.writeInt(selected ? 1 : 0);
    }
}
