/*
 * Handles three buttons on the find-home screen, picking one by the int given at construction.
 * Action 0 calls the host's onFinished, action 1 pushes the placement step, and any other value
 * pushes the placement FAQ. Each branch reads the fragment's listener when clicked and casts it to
 * the onboarding activity. An unset listener throws an uninitialized-property exception.
 */
package app.zallelia.onboarding;

import android.view.View;

import app.ui.BaseNavActivity;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbOnboardingClickListener implements View.OnClickListener {
    /**
     * Either 0, 1 or anything else; every value above 1 opens the FAQ.
     */
    public final int action;
    /**
     * Only its listener is read; the listener must be set before the view can be clicked.
     */
    public final FindHomeFragment fragment;

    public GpsbOnboardingClickListener(FindHomeFragment findHomeFragment, int i) {
        this.action = i;
        this.fragment = findHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FindHomeFragment.Companion onboardingClickHandler = FindHomeFragment.Companion;
                FindHomeFragment findHomeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(findHomeFragment, "this$0");
                // The type is OnboardingPageListener, the same type the know-system screen uses,
                // so both screens rely on one host contract.
                OnboardingPageListener injectedSheetEntryPoint = findHomeFragment.listener;
                if (injectedSheetEntryPoint != null) {
                    ((ActGpsbOnboarding) injectedSheetEntryPoint).onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 1:
                FindHomeFragment.Companion onboardingClickHandler2 = FindHomeFragment.Companion;
                FindHomeFragment findHomeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(findHomeFragment2, "this$0");
                OnboardingPageListener injectedSheetEntryPoint2 = findHomeFragment2.listener;
                if (injectedSheetEntryPoint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) injectedSheetEntryPoint2;
                if (GpsbPlacementFragment.Companion == null) {
                    throw null;
                }
                // Forward step: passes false for the last boolean with 30, as the other forward
                // pushes do.
                BaseNavActivity.replaceFragment$default(actGpsbOnboarding, new GpsbPlacementFragment(), false, false, false, 30);
                return;
            default:
                FindHomeFragment.Companion onboardingClickHandler3 = FindHomeFragment.Companion;
                FindHomeFragment findHomeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(findHomeFragment3, "this$0");
                OnboardingPageListener injectedSheetEntryPoint3 = findHomeFragment3.listener;
                if (injectedSheetEntryPoint3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding2 = (ActGpsbOnboarding) injectedSheetEntryPoint3;
                if (GpsbPlacementFaqFragment.Companion == null) {
                    throw null;
                }
                // The FAQ push passes true for the last boolean and 14 instead of 30, matching the
                // troubleshooting pushes in GpsbCollarClickListener.
                BaseNavActivity.replaceFragment$default(actGpsbOnboarding2, new GpsbPlacementFaqFragment(), false, false, true, 14);
                return;
        }
    }
}
