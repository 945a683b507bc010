/*
 * Parcelable item that carries only an optional id, with EMPTY as a shared instance whose id is
 * null. Parceling writes a single int, and the creator is a ParcelCreator built with 6.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BlankItem extends IdentifiedItem {
    public static final BlankItem EMPTY = new BlankItem(null);
    public static final Parcelable.Creator<BlankItem> CREATOR = new ParcelCreator(6);

    public BlankItem(String id) {
        super(id);
    }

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
