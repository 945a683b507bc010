/*
 * Handles two click actions chosen by variant, both reached through fragment.listener cast to
 * ActGpsbOnboarding. Variant 0 resets the preview flag, refreshes the preview and advances a step.
 * Any other value shows the success fragment with a resolved pet name. An unset listener throws,
 * and a listener of another type fails the cast.
 */
package app.solvinor;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import android.view.View;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarKt;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

import app.ui.BaseNavActivity;

import kotlin.Pair;

/**
 * Click listeners of MountBaseUnitFragment: update the preview and move on, or
 * open GpsFenceSetupSuccessFragment with the pet's name.
 */
public final class GpsbCollarClickListener implements View.OnClickListener {
  /**
   * 0 selects the preview action; every other value shows the success fragment.
   */
  public final int variant;
  public final MountBaseUnitFragment fragment;

  public GpsbCollarClickListener(MountBaseUnitFragment fragment, int variant) {
    this.variant = variant;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int variant = this.variant;
    MountBaseUnitFragment fragment = this.fragment;
    switch (variant) {
      case 0:
        {
          MountBaseUnitCompanion companion = MountBaseUnitFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          MountBaseUnitListener listener = fragment.listener;
          // throwUninitializedPropertyAccessException always throws, so the following throw null
          // is never reached.
          if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
          // The flag is cleared before updatePreview, so the refresh runs with previewShown false.
          onboarding.previewShown = false;
          onboarding.updatePreview();
          onboarding.showNextStep();
          return;
        }
      default:
        {
          MountBaseUnitCompanion companion = MountBaseUnitFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          MountBaseUnitListener listener = fragment.listener;
          if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
          GpsFenceSetupSuccessCompanion successCompanion = GpsFenceSetupSuccessFragment.Companion;
          PsGpsbPetCollar collar = onboarding.selectedCollar;
          String petName;
          // Falls back to defaultPetName when no collar is selected or its formatted name is null;
          // e.g. a null collar gives the default name.
          if (collar == null || (petName = PsGpsbPetCollarKt.collarNameFormatted(collar)) == null) {
            petName = (String) onboarding.defaultPetName.getValue();
          }
          successCompanion.getClass();
          GpsFenceSetupSuccessFragment successFragment = new GpsFenceSetupSuccessFragment();
          // The name travels under the key CONST_PET_NAME, which the receiving fragment must read
          // with the same key.
          successFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_PET_NAME", petName)));
          BaseNavActivity.showFragment(onboarding, successFragment, false, false, false, 30);
          return;
        }
    }
  }
}
