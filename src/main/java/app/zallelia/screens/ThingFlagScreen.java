/*
 * A SettingsScreen that carries a thing name and one boolean through a Parcel, with the name
 * written first.
 */
package app.zallelia.screens;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThingFlagScreen implements SettingsScreen {
   public static final Parcelable.Creator<ThingFlagScreen> CREATOR = new ParcelCreator(23);
   public final boolean flag;
   public final String thingName;

   public ThingFlagScreen(String thingName, boolean flag) {
      Intrinsics.checkNotNullParameter(thingName, "thingName");
      this.thingName = thingName;
      this.flag = flag;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.thingName);
      // The boolean goes out as an int, 1 for true and 0 for false, after the name string.
      out.writeInt(this.flag ? 1 : 0);
   }
}
