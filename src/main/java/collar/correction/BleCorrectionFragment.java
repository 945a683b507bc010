/*
 * Bluetooth-enable step of the collar correction flow. It fills the shared pairing-info layout
 * with its own title, message and button texts, and records an analytics screen name each time its
 * state is refreshed.
 */
package collar.correction;

import app.analytics.AnalyticsTracker;
import app.onboarding.common.EnableBluetoothFragment;
import app.ui.binding.PairingInfoBinding;
import app.ui.widget.NullChecks;

import android.content.Context;

public final class BleCorrectionFragment extends EnableBluetoothFragment<PairingInfoBinding> {
    public static final BleCorrectionCompanion Companion = new BleCorrectionCompanion();

    @Override
    public final void refreshState() {
        // requireContext throws when the fragment is not attached, so refreshState must only run
        // while the fragment is added.
        Context requireContext = requireContext();
        NullChecks.checkValue(requireContext, "requireContext(...)");
        AnalyticsTracker.trackScreenName(requireContext, "gpslte_collar_correction_enable_ble");
    }

    @Override
    public final void setupViews() {
        PairingInfoBinding binding = getBinding();
        // All four texts come from string resources and are reapplied each time setupViews runs.
        binding.title.setText(getString(2131953402));
        binding.message.setText(getString(2131953399));
        binding.primaryButton.setText(getString(2131953400));
        binding.secondaryButton.setText(getString(2131953401));
    }
}
