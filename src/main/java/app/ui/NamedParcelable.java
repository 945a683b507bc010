/*
 * Parcelable carrying one name string. The constructor rejects null, writeToParcel writes only
 * that string, and ParcelCreator(6) is the CREATOR that reads it back.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class NamedParcelable extends BaseParcelable {
    public static final Parcelable.Creator<NamedParcelable> CREATOR = new ParcelCreator(6);

    public final String name;

    public NamedParcelable(String thingName) {
        // Null fails here, so writeString below never gets a null name.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.name = thingName;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
    }
}
