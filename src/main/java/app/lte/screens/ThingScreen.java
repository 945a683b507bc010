/*
 * Describes a thing navigation destination that carries a single thing name, which must not be
 * null. It is sent through a Parcel and rebuilt by a FenceParcelableCreator set up with this
 * screen's code.
 */
package app.lte.screens;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThingScreen implements NavigationScreen {
    public static final Parcelable.Creator<ThingScreen> CREATOR = new FenceParcelableCreator(13);
    public final String thingName;

    public ThingScreen(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
    }

    @Override // app.lte.screens.NavigationScreen
    public final int describeContents() {
        return 0;
    }

    @Override // app.lte.screens.NavigationScreen
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The thing name is the parcel's only content.
        parcel.writeString(this.thingName);
    }
}
