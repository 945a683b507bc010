/*
 * Fills the enable-location onboarding screen with a title and five step texts from string
 * resources. Every refreshState call sends a screen-name event to AnalyticsTracker.
 */
package onboarding2;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.onboarding.common.EnableLocationFragment;
import app.ui.binding.LocationOnboardingBinding;

public final class LocationOnboardingFragment extends EnableLocationFragment {

    public static final LocationOnboardingFragmentCompanion Companion = new LocationOnboardingFragmentCompanion();

    @Override
    public final void setupViews() {
        // The binding must provide step1 through step5, and each view gets its own numbered step
        // string.
        LocationOnboardingBinding binding = getBinding();
        binding.title.setText(getString(R.string.location_onboarding_gpsb_title));
        binding.step1.setText(getString(R.string.location_onboarding_gpsb_step_1));
        binding.step2.setText(getString(R.string.location_onboarding_gpsb_step_2));
        binding.step3.setText(getString(R.string.location_onboarding_gpsb_step_3));
        binding.step4.setText(getString(R.string.location_onboarding_gpsb_step_4));
        binding.step5.setText(getString(R.string.location_onboarding_gpsb_step_5));
    }

    /**
     * The name "gpsb_ob_enable_location" is logged on every call, with no guard against repeats.
     * requireContext throws when the fragment is detached.
     */
    @Override
    public final void refreshState() {
        Context context = requireContext();
        AnalyticsTracker.trackScreenName(context, "gpsb_ob_enable_location");
    }
}
