/*
 * Parcelable holding a single on/off flag. It writes one int, and ParcelCreator(4) is its CREATOR;
 * the layout is the same as EnabledParcelable's, but the type is separate.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class OnOffParcelable extends BaseParcelable {
    public static final Parcelable.Creator<OnOffParcelable> CREATOR = new ParcelCreator(4);

    public final boolean enabled;

    public OnOffParcelable(boolean enabled) {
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
