/*
 * Fills the shared enable-Bluetooth onboarding screen with a title and three step texts from
 * resources, and logs a screen-name analytics event when refreshState runs.
 */
package onboarding2;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.onboarding.common.EnableBluetoothFragment;
import app.ui.binding.PairingInfoBinding;

public final class BluetoothOnboardingFragment extends EnableBluetoothFragment<PairingInfoBinding> {

    public static final BluetoothOnboardingFragmentCompanion Companion = new BluetoothOnboardingFragmentCompanion();

    @Override
    public final void setupViews() {
        PairingInfoBinding binding = getBinding();
        // The title uses a location onboarding string resource.
        binding.title.setText(getString(R.string.location_onboarding_cs_title));
        binding.step1.setText(getString(R.string.step_1));
        binding.step2.setText(getString(R.string.step_2));
        binding.step3.setText(getString(R.string.step_3));
    }

    /**
     * Each call logs the screen name again. requireContext throws if no context is attached.
     */
    @Override
    public final void refreshState() {
        Context context = requireContext();
        AnalyticsTracker.trackScreenName(context, "gpsb_ob_enable_bluetooth");
    }
}
