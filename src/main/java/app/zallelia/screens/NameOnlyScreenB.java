/*
 * A SettingsScreen that passes one thing name across a Parcel and nothing else.
 */
package app.zallelia.screens;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameOnlyScreenB implements SettingsScreen {
   /**
    * The Parcelable.Creator Android uses to restore this screen; it has to read back the one
    * string that writeToParcel writes.
    */
   public static final Parcelable.Creator<NameOnlyScreenB> CREATOR = new ParcelCreator(26);
   public final String thingName;

   public NameOnlyScreenB(String thingName) {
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
