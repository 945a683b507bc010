package app.dratavel;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import app.ui.widget.Intrinsics;

/**
 * Parcelable wrapper for a non-null ViewType.
 */
public class ViewTypeItem implements Parcelable {

    public static final Parcelable.Creator<ViewTypeItem> CREATOR = new ParcelCreator(7);
    public final ViewType viewType;

    public ViewTypeItem(ViewType viewType) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.viewType = viewType;
    }

    public ViewType getViewType() {
        return this.viewType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant's name is written, so the reading side must take one string, and
        // renaming a constant changes the parcel content.
        out.writeString(this.viewType.name());
    }
}
