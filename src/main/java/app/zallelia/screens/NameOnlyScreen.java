/*
 * A SettingsScreen that carries only a thing name through a Parcel.
 */
package app.zallelia.screens;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameOnlyScreen implements SettingsScreen {
   /**
    * Android reads this static CREATOR field to rebuild the screen, so its reading must match
    * writeToParcel, which writes a single string.
    */
   public static final Parcelable.Creator<NameOnlyScreen> CREATOR = new ParcelCreator(24);
   public final String thingName;

   public NameOnlyScreen(String thingName) {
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
