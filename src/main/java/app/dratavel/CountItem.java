/*
 * Parcelable list entry holding one int count. Two CountItems are equal exactly when their counts
 * match, and the hash comes from that int alone, so diffing or set lookups treat same-count items
 * as the same entry.
 */
package app.dratavel;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;

public final class CountItem implements ListItem {

    public static final Parcelable.Creator<CountItem> CREATOR = new ParcelCreator(8);
    public final int count;

    public CountItem(int count) {
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountItem)) {
            return false;
        }
        return this.count == ((CountItem) other).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendIntAndToString(new StringBuilder("CountItem(count="), this.count, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The count is the only value written, as a single int, so the parcel holds exactly one
        // int for this item.
        out.writeInt(this.count);
    }
}
