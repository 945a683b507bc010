/*
 * Describes a fence-edit navigation destination that carries a fence ID, which must not be null,
 * and an enabled flag. It is sent through a Parcel and rebuilt by a FenceParcelableCreator set up
 * with this screen's code.
 */
package app.lte.screens;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FenceEditScreen implements NavigationScreen {
    public static final Parcelable.Creator<FenceEditScreen> CREATOR = new FenceParcelableCreator(11);
    public final boolean enabled;
    public final String fenceId;

    public FenceEditScreen(String fenceId, boolean enabled) {
        Intrinsics.checkNotNullParameter(fenceId, "fenceId");
        this.fenceId = fenceId;
        this.enabled = enabled;
    }

    @Override // app.lte.screens.NavigationScreen
    public final int describeContents() {
        return 0;
    }

    @Override // app.lte.screens.NavigationScreen
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Fields are written in a fixed order, fenceId first and then enabled as 1 or 0, and must
        // be read back in that same order.
        parcel.writeString(this.fenceId);
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
