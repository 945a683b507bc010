/*
 * A SettingsScreen that carries a thing name and a PsGpsbPetCollar through a Parcel; the
 * constructor rejects a null for either one.
 */
package app.zallelia.screens;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class ThingCollarScreen implements SettingsScreen {
   public static final Parcelable.Creator<ThingCollarScreen> CREATOR = new ParcelCreator(25);
   public final PsGpsbPetCollar petCollar;
   public final String thingName;

   public ThingCollarScreen(String thingName, PsGpsbPetCollar petCollar) {
      Intrinsics.checkNotNullParameter(thingName, "thingName");
      Intrinsics.checkNotNullParameter(petCollar, "petCollar");
      this.thingName = thingName;
      this.petCollar = petCollar;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.thingName);
      // The collar writes its own fields after the name string, so the reading side must take the
      // name first and then read the collar in the collar's own order.
      this.petCollar.writeToParcel(out, flags);
   }
}
