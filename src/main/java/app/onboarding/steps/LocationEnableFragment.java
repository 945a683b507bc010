package app.onboarding.steps;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.onboarding.common.ErrorLocationFragment;
import app.ui.binding.PairingInfoBinding;
import app.util3.CsdUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.rensatix.platform.R;

/**
 * Onboarding step that lets the user enable Location services.
 */
public final class LocationEnableFragment extends ErrorLocationFragment<PairingInfoBinding> {

    public static final LocationEnableFragmentCompanion Companion = new LocationEnableFragmentCompanion();

    /** Told true once location is on, false when the user leaves the step; may stay null. */
    public Function1<Boolean, Unit> onResult;

    public static LocationEnableFragment newInstance() {
        return new LocationEnableFragment();
    }

    /**
     * Intentionally empty: this step has nothing to do before enabling.
     */
    @Override
    public final void onBeforeEnable() {
    }

    /**
     * On each resume: once location is on (the user may have come back from the settings), the
     * step closes and reports true.
     */
    @Override
    public final void onEnableStateChanged() {
        if (getContext() != null && CsdUtilsKt.isLocationEnabled(requireContext())) {
            dismiss();
            if (onResult != null) {
                onResult.invoke(true);
            }
        }
    }

    /** Leaving the step without location reports false. */
    @Override
    public final void onBeforeFinish() {
        if (onResult != null) {
            onResult.invoke(false);
        }
    }

    /** Logs the screen view of this step under the given name. */
    private void sendResult(String screenName, Bundle bundle) {
        AnalyticsTracker.trackScreen(requireContext(), screenName, bundle);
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
