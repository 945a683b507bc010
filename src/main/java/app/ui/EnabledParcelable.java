/*
 * Parcelable holding a single enabled flag. It writes one int, and ParcelCreator(5) is the CREATOR
 * that must read it back.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class EnabledParcelable extends BaseParcelable {
    public static final Parcelable.Creator<EnabledParcelable> CREATOR = new ParcelCreator(5);

    public final boolean enabled;

    public EnabledParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // true is written as 1 and false as 0.
        out.writeInt(this.enabled ? 1 : 0);
    }
}
