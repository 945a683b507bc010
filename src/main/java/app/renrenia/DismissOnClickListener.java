/*
 * Switches on the variant fixed at construction to decide what a dialog button press does. The
 * which argument is ignored, so positive, negative and neutral buttons all behave the same.
 */
package app.renrenia;

import app.scf3.onboarding3.ManualNetworkFragment;
import app.scf3.onboarding3.OnboardingConstants;

import android.content.DialogInterface;

import app.lte.onboarding.SettingsCompanion;
import app.lte.onboarding.WifiOnboardingFragment;

import app.accountsettings.FamilySharingFragment;

import app.zallelia.onboarding.WifiCredentialsFragment;
import app.zallelia.onboarding.WifiCredentialsFragment;

/**
 * Dialog button listener shared by several screens; the variant selects the behaviour.
 * Most variants dismiss the dialog, variant 19 leaves it open and unknown variants do nothing.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
  /**
   * Only 1, 5, 6, 13, 15, 16, 18, 19, 20 and 22 have cases; any other value falls to the default.
   */
  public final int variant;

  public DismissOnClickListener(int variant) {
    this.variant = variant;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Variants 13, 16, 19 and 22 first read a companion or class reference; apart from that step,
    // each case either dismisses or returns.
    switch (variant) {
      case 1:
        dialog.dismiss();
        return;
      case 5:
        dialog.dismiss();
        return;
      case 6:
        dialog.dismiss();
        return;
      case 13:
        {
          WifiCredentialsFragment.Companion companion = WifiCredentialsFragment.Companion;
          dialog.dismiss();
          return;
        }
      case 15:
        dialog.dismiss();
        return;
      case 16:
        {
          SettingsCompanion companion = WifiOnboardingFragment.Companion;
          dialog.dismiss();
          return;
        }
      case 18:
        dialog.dismiss();
        return;
      case 19:
        {
          FamilySharingFragment.Companion companion = FamilySharingFragment.Companion;
          return;
        }
      case 20:
        dialog.dismiss();
        return;
      // Variant 22 dismisses just like 1, 5, 6, 15, 18 and 20.
      case 22:
        {
          Class<OnboardingConstants> companion = OnboardingConstants.class;
          dialog.dismiss();
          return;
        }
      default:
        return;
    }
  }
}
