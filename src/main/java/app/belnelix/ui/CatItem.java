/*
 * List item that wraps one non-null cat model. Equality and hash come only from the wrapped cat,
 * and parceling hands off to the cat's own writeToParcel.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3Cat;

public final class CatItem extends UiItem {
    public static final Parcelable.Creator<CatItem> CREATOR = new ParcelCreator(4);
    public final PsScf3Cat cat;

    public CatItem(PsScf3Cat cat) {
        super();
        // After this check the cat can never be null, which hashCode and writeToParcel rely on.
        Intrinsics.checkNotNullParameter(cat, "cat");
        this.cat = cat;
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
        if (!(o instanceof CatItem)) {
            return false;
        }
        CatItem other = (CatItem) o;
        if (!Intrinsics.areEqual(cat, other.cat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs no null guard because the constructor rejects a null cat.
        return cat.hashCode();
    }

    @Override
    public final String toString() {
        return "Cat(cat=" + cat + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes no marker of its own, so the parcel holds only what the cat writes, using the
        // same flags.
        cat.writeToParcel(out, flags);
    }
}
