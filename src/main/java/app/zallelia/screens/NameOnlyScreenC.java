/*
 * A SettingsScreen whose whole Parcel form is a single thing-name string.
 */
package app.zallelia.screens;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameOnlyScreenC implements SettingsScreen {
   /**
    * Android finds this static CREATOR to recreate the screen; the read side must consume exactly
    * the one string written below.
    */
   public static final Parcelable.Creator<NameOnlyScreenC> CREATOR = new ParcelCreator(27);
   public final String thingName;

   public NameOnlyScreenC(String thingName) {
      Intrinsics.checkNotNullParameter(thingName, "thingName");
      this.thingName = thingName;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.thingName);
   }
}
