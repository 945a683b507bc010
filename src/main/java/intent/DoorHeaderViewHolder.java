package intent;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;

/**
 * The title of a door list header, carried as a Parcelable; app.obledex.ParcelCreator kind 21
 * reads it back.
 */
public final class DoorHeaderViewHolder implements Parcelable {
    public static final Parcelable.Creator<DoorHeaderViewHolder> CREATOR = new ParcelCreator(21);
    public final String title;

    public DoorHeaderViewHolder(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
    }
}
