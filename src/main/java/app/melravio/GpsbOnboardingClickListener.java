/*
 * Handles clicks on the Wi-Fi reset instructions screen, chosen by classId. Value 1 moves the
 * onboarding flow on to ScanProductFragment through the fragment's listener. Values 0 and any
 * other value call goBack on the fragment.
 */
package app.melravio;

import android.view.View;

import app.zallelia.onboarding.ScanProductFragment;
import app.zallelia.onboarding.GpsbOnboardingListener;
import app.ui.BaseNavActivity;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbOnboardingClickListener implements View.OnClickListener {
    public final int classId;
    public final WifiResetInstructionsFragment fragment;

    public GpsbOnboardingClickListener(WifiResetInstructionsFragment wifiResetInstructionsFragment, int i) {
        this.classId = i;
        this.fragment = wifiResetInstructionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        WifiResetInstructionsFragment wifiResetInstructionsFragment = this.fragment;
        switch (i) {
            case 0:
                wifiResetInstructionsFragment.goBack();
                return;
            case 1: {
                GpsbOnboardingListener listener = wifiResetInstructionsFragment.listener;
                // The listener field must be set before this click arrives; otherwise the call
                // throws an uninitialised property error.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // The listener is cast to ActGpsbOnboarding, so any other implementation would
                // throw ClassCastException here.
                ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
                // Mask 30 sets bits 2, 4 and 16, so the three false arguments are replaced:
                // default animation on, back stack on, alternative animation off.
                BaseNavActivity.replaceFragment$default(onboarding, new ScanProductFragment(), false, false, false, 30);
                return;
            }
            default:
                wifiResetInstructionsFragment.goBack();
                return;
        }
    }
}
