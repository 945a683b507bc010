/*
 * Builds the intent that opens ActLteOnboarding, putting the chosen onboarding screen and an
 * optional found BLE device into its extras.
 */
package app.onboarding2;

import android.content.Context;
import android.content.Intent;

import app.coroutines2.BundleUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;

public final class LteOnboardingIntents {
    // Bits of i mark which arguments fall back to their defaults.
    public static Intent createIntent(LteOnboardingIntents obj, Context context, OnboardingScreen onboardingScreen, PsBleDevice psBleDevice, int i) {
        // Example: i = 6 sets bits 2 and 4, so the screen becomes DefaultScreen.INSTANCE and the
        // device null; i = 0 keeps both as passed; bit 1 is not read.
        if ((i & 2) != 0) {
            onboardingScreen = DefaultScreen.INSTANCE;
        }
        if ((i & 4) != 0) {
            psBleDevice = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // Checked after the defaults are applied, so a null screen is accepted when bit 2 is set
        // but throws otherwise.
        Intrinsics.checkNotNullParameter(onboardingScreen, "screen");
        Intent intent = new Intent(context, ActLteOnboarding.class);
        intent.putExtras(BundleUtils.bundleOf(new Pair("EXTRA_SCREEN", onboardingScreen), new Pair("CONST_DEVICE_FOUND", psBleDevice)));
        return intent;
    }
}
