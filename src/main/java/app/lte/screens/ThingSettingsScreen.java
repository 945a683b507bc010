/*
 * Describes a thing-settings navigation destination that carries a thing name, which must not be
 * null, and an optional alias. It is sent through a Parcel and rebuilt by a FenceParcelableCreator
 * set up with this screen's code.
 */
package app.lte.screens;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThingSettingsScreen implements NavigationScreen {
    public static final Parcelable.Creator<ThingSettingsScreen> CREATOR = new FenceParcelableCreator(12);
    public final String alias;
    public final String thingName;

    public ThingSettingsScreen(String thingName, String alias) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
        this.alias = alias;
    }

    @Override // app.lte.screens.NavigationScreen
    public final int describeContents() {
        return 0;
    }

    @Override // app.lte.screens.NavigationScreen
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written in the order thingName then alias, where alias may be null; the reading side
        // must follow the same order.
        parcel.writeString(this.thingName);
        parcel.writeString(this.alias);
    }
}
