/*
 * Stateless list item shared through INSTANCE. Parceling writes one int and nothing else, and its
 * creator is a ParcelCreator built with 5.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderItem extends UiItem {
    public static final PlaceholderItem INSTANCE = new PlaceholderItem();
    public static final Parcelable.Creator<PlaceholderItem> CREATOR = new ParcelCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
