/*
 * Describes the settings home page as a navigation destination that has no arguments. One shared
 * INSTANCE is used, and the Parcelable creator comes from FenceParcelableCreator with its own
 * code.
 */
package app.lte.screens;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsHomeScreen implements NavigationScreen {
    public static final SettingsHomeScreen INSTANCE = new SettingsHomeScreen();
    public static final Parcelable.Creator<SettingsHomeScreen> CREATOR = new FenceParcelableCreator(14);

    @Override // app.lte.screens.NavigationScreen
    public final int describeContents() {
        return 0;
    }

    @Override // app.lte.screens.NavigationScreen
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel carries no fields, just the single int 1.
        parcel.writeInt(1);
    }
}
