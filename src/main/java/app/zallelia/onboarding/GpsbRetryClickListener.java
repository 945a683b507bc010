/*
 * Handles two buttons on the placement screen: action 0 calls the host's onFinished and any other
 * value asks the activity for location access. The location request passes two OnboardingAction
 * callbacks built on the activity. The host is the fragment's PlacementFaqHost listener, read when
 * clicked and cast to the onboarding activity.
 */
package app.zallelia.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import gpsb.onboarding.OnboardingAction;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbRetryClickListener implements View.OnClickListener {
    /**
     * 0 finishes; every other value requests location access.
     */
    public final int action;
    public final GpsbPlacementFragment fragment;

    public GpsbRetryClickListener(GpsbPlacementFragment gpsbPlacementFragment, int i) {
        this.action = i;
        this.fragment = gpsbPlacementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GpsbPlacementFragment.Companion dateFormatUtils = GpsbPlacementFragment.Companion;
                GpsbPlacementFragment gpsbPlacementFragment = this.fragment;
                Intrinsics.checkNotNullParameter(gpsbPlacementFragment, "this$0");
                GpsbPlacementFragment.PlacementFaqHost routeBuilder = gpsbPlacementFragment.listener;
                if (routeBuilder != null) {
                    ((ActGpsbOnboarding) routeBuilder).onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                GpsbPlacementFragment.Companion dateFormatUtils2 = GpsbPlacementFragment.Companion;
                GpsbPlacementFragment gpsbPlacementFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(gpsbPlacementFragment2, "this$0");
                GpsbPlacementFragment.PlacementFaqHost routeBuilder2 = gpsbPlacementFragment2.listener;
                // An unset listener throws before the location request is made.
                if (routeBuilder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) routeBuilder2;
                // The two callbacks differ only in the int given to OnboardingAction, 15 or 16;
                // which one runs is decided inside requestLocationAccess.
                actGpsbOnboarding.requestLocationAccess(new OnboardingAction(actGpsbOnboarding, 15), new OnboardingAction(actGpsbOnboarding, 16));
                return;
        }
    }
}
