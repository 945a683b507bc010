/*
 * Fills the shared pairing-info layout with the Bluetooth onboarding texts and logs a screen view
 * each time refreshState runs.
 */
package app.onboarding.steps;

import app.ui.binding.PairingInfoBinding;

import android.content.Context;

import app.analytics.AnalyticsTracker;

import net.rensatix.platform.R;

/**
 * Onboarding step that asks the user to enable Bluetooth.
 */
public final class BluetoothEnableFragment extends BaseOnboardingFragment {

    public static final BluetoothEnableFragmentCompanion Companion = new BluetoothEnableFragmentCompanion();

    /**
     * Takes no arguments, so the fragment carries no argument bundle.
     */
    public static BluetoothEnableFragment newInstance() {
        return new BluetoothEnableFragment();
    }

    /** EnableBluetoothFragment's refresh hook (run on every resume). */
    @Override
    public final void refreshState() {
        onRefresh();
    }

    public final void onRefresh() {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // refresh must come while it is attached.
        Context requireContext = requireContext();
        AnalyticsTracker.trackScreenName(requireContext, "gpslte_ob_enable_bluetooth");
    }

    @Override
    public final void setupViews() {
        // Sets the title, the message and the texts of the primary and secondary buttons on the
        // bound layout.
        PairingInfoBinding binding = getBinding();
        binding.titleView.setText(getString(R.string.gpslte_onboarding_bluetooth_title));
        String string = getString(R.string.gpslte_onboarding_bluetooth_message);
        binding.descriptionView.setText(string);
        String string2 = getString(R.string.gpslte_onboarding_enable_bluetooth);
        binding.primaryButton.setText(string2);
        String string3 = getString(R.string.not_now);
        binding.secondaryButton.setText(string3);
    }
}
