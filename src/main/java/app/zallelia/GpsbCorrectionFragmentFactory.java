/*
 * Builds an UpdatingSettingsFragment with its arguments already set: the pet collar under
 * PET_MODEL_KEY and the int under STATIC_VALUE_KEY. They are packed into a Bundle so the fragment
 * can read them again after it is recreated.
 */
package app.zallelia;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import org.jetbrains.annotations.NotNull;

public final class GpsbCorrectionFragmentFactory {

   @NotNull
   public static UpdatingSettingsFragment newInstance(PsGpsbPetCollar model, int staticValue) {
      UpdatingSettingsFragment fragment = new UpdatingSettingsFragment();
      Pair pet = new Pair("PET_MODEL_KEY", model);
      Pair static_ = new Pair("STATIC_VALUE_KEY", staticValue);
      fragment.setArguments(BundleKt.bundleOf(pet, static_));
      return fragment;
   }
}
