/*
 * Holds one date string as a parcelable list entry; it writes just that string, and ParcelCreator
 * type 2 reads it back with readString into a new DateItem, whose constructor rejects null.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DateItem extends ListItem {
    public static final Parcelable.Creator<DateItem> CREATOR = new ParcelCreator(2);

    public final String date;

    public DateItem(final String dateArg) {
        Intrinsics.checkNotNullParameter(dateArg, "date");
        this.date = dateArg;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(final Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.date);
    }


}
