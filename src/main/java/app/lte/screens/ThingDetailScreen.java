/*
 * Describes a thing-detail navigation destination that carries a thing name, an optional alias and
 * a friendly name. It is sent through a Parcel and rebuilt by a FenceParcelableCreator set up with
 * this screen's code.
 */
package app.lte.screens;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThingDetailScreen implements NavigationScreen {
    public static final Parcelable.Creator<ThingDetailScreen> CREATOR = new FenceParcelableCreator(9);
    public final String alias;
    public final String friendlyName;
    public final String thingName;

    public ThingDetailScreen(String thingName, String alias, String friendlyName) {
        // Only thingName and friendlyName are checked here; alias may be null.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        this.thingName = thingName;
        this.alias = alias;
        this.friendlyName = friendlyName;
    }

    @Override // app.lte.screens.NavigationScreen
    public final int describeContents() {
        return 0;
    }

    @Override // app.lte.screens.NavigationScreen
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written in the order thingName, alias, friendlyName; alias may be written as null, and
        // reading must use the same order.
        parcel.writeString(this.thingName);
        parcel.writeString(this.alias);
        parcel.writeString(this.friendlyName);
    }
}
