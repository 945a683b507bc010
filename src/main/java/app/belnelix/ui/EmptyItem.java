/*
 * Stateless shared parcelable entry: it writes a single int 1, and ParcelCreator type 3 reads and
 * discards that int and returns the EMPTY instance.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyItem extends ListItem {
    public static final Parcelable.Creator<EmptyItem> CREATOR = new ParcelCreator(3);
    public static final EmptyItem EMPTY = new EmptyItem();

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(final Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }


}
