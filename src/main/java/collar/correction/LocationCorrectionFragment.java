/*
 * Location-enable step of the collar correction flow. It reuses the two-button text layout with
 * its own title, subtitle and button labels. Its before-enable and state-change hooks do nothing,
 * and each refresh logs the screen to analytics with an empty bundle.
 */
package collar.correction;

import app.onboarding.common.ErrorLocationFragment;
import app.ui.binding.ConstraintTwoButtonTwoTextBinding;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;

public final class LocationCorrectionFragment extends ErrorLocationFragment<ConstraintTwoButtonTwoTextBinding> {
    public static final LocationCorrectionCompanion Companion = new LocationCorrectionCompanion();

    @Override 
    public final void onBeforeEnable() {
    }

    @Override
    public final void onEnableStateChanged() {
    }

    @Override
    public final void onRefresh() {
        // The bundle is empty, so only the screen name is reported.
        sendResult("gpslte_collar_correction_enable_location", new Bundle());
    }

    @Override
    public final void onSetupViews() {
        ConstraintTwoButtonTwoTextBinding binding = getBinding();
        binding.titleText.setText(getString(2131953412));
        binding.subtitleText.setText(getString(2131953411));
        binding.primaryButton.setText(getString(2131953409));
        binding.secondaryButton.setText(getString(2131953410));
    }

    /** Logs this screen under the given name while the fragment is added (as ResultFragment does). */
    private void sendResult(String screenName, Bundle bundle) {
        // The isAdded check keeps requireContext from throwing when a refresh arrives after the
        // fragment has been removed; in that case nothing is logged.
        if (isAdded()) {
            AnalyticsTracker.trackScreen(requireContext(), screenName, bundle);
        }
    }
}
