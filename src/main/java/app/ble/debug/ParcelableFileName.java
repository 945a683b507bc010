/*
 * Parcelable wrapper around one non-null file name, used as FileListAdapter's item type. It writes
 * only that string to a parcel and is read back through ParcelCreator(3).
 */
package app.ble.debug;

import kotlin.jvm.internal.Intrinsics;

import app.obledex.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFileName implements Parcelable {
    public static final Parcelable.Creator<ParcelableFileName> CREATOR = new ParcelCreator(3);
    public final String fileName;

    public ParcelableFileName(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        this.fileName = str;
    }

    @Override
    public final int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.fileName);
    }
}
