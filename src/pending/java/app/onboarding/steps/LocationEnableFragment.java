package app.onboarding.steps;

import android.os.Bundle;

import app.onboarding.common.ErrorLocationFragment;

import net.rensatix.platform.R;

/**
 * Onboarding step that lets the user enable Location services.
 */
public final class LocationEnableFragment extends ErrorLocationFragment {

    public static final LocationEnableFragmentCompanion Companion = new LocationEnableFragmentCompanion();

    /**
     * Intentionally empty: this step has nothing to do before enabling.
     */
    @Override
    public final void onBeforeEnable() {
    }

    /**
     * Intentionally empty: a change in location state triggers nothing here.
     */
    @Override
    public final void onEnableStateChanged() {
    }

    /**
     * Always sends an empty bundle; only the result key identifies this step.
     */
    @Override
    public final void onRefresh() {
        Bundle bundle = new Bundle();
        sendResult("gpslte_ob_enable_location", bundle);
    }

    @Override
    public final void onSetupViews() {
        getBinding().titleView.setText(getString(R.string.gpslte_onboarding_location_title));
        getBinding().descriptionView.setText(getString(R.string.gpslte_onboarding_location_message));
        getBinding().primaryButton.setText(getString(R.string.enable_location_access));
        getBinding().secondaryButton.setText(getString(R.string.gpslte_onboarding_location_not_now));
    }
}
