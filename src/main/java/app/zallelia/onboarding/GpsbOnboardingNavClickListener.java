/*
 * Handles two buttons on the know-system screen: action 0 calls the host's onFinished and any
 * other value pushes the find-home step. The host is the fragment's listener, read on each click
 * and cast to the onboarding activity, so it must be set first.
 */
package app.zallelia.onboarding;

import android.view.View;

import app.ui.BaseNavActivity;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbOnboardingNavClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value moves forward.
     */
    public final int action;
    public final KnowSystemFragment fragment;

    public GpsbOnboardingNavClickListener(KnowSystemFragment knowSystemFragment, int i) {
        this.action = i;
        this.fragment = knowSystemFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                KnowSystemFragment.Companion wifiPasswordCompanion = KnowSystemFragment.Companion;
                KnowSystemFragment knowSystemFragment = this.fragment;
                Intrinsics.checkNotNullParameter(knowSystemFragment, "this$0");
                OnboardingPageListener argsFragment = knowSystemFragment.listener;
                if (argsFragment != null) {
                    ((ActGpsbOnboarding) argsFragment).onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                KnowSystemFragment.Companion wifiPasswordCompanion2 = KnowSystemFragment.Companion;
                KnowSystemFragment knowSystemFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(knowSystemFragment2, "this$0");
                // An unset listener throws before any fragment is built.
                OnboardingPageListener argsFragment2 = knowSystemFragment2.listener;
                if (argsFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) argsFragment2;
                if (FindHomeFragment.Companion == null) {
                    throw null;
                }
                // With the other listeners' pushes, this forms the forward chain overview, charge
                // battery, know system, find home, placement; here a fresh FindHomeFragment is
                // pushed, whose buttons GpsbOnboardingClickListener handles.
                BaseNavActivity.replaceFragment$default(actGpsbOnboarding, new FindHomeFragment(), false, false, false, 30);
                return;
        }
    }
}
