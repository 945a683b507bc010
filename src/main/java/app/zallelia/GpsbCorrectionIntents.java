/*
 * Creates the Intent that opens ActGpsbUpdateCorrection for one pet collar, passing the collar as
 * an extra under PET_MODEL_KEY, the same key the fragment factory uses. Both inputs are
 * null-checked first, and a null input throws.
 */
package app.zallelia;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.views.gpsb.home.pets.details.correction.ActGpsbUpdateCorrection;

public final class GpsbCorrectionIntents {

   public static Intent createIntent(Context context, PsGpsbPetCollar petCollar) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(petCollar, "petCollar");
      Intent intent = new Intent(context, ActGpsbUpdateCorrection.class);
      intent.putExtra("PET_MODEL_KEY", petCollar);
      return intent;
   }
}
