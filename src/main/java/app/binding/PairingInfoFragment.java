/*
 * Fills the pairing-info binding with a title, summary and two button labels from string
 * resources, picking the primary label by a boolean fragment argument.
 */
package app.binding;

import android.os.Bundle;

import lang.Lazy;
import app.onboarding.common.EnableBluetoothFragment;
import app.ui.binding.PairingInfoBinding;

// Pairing info screen
public final class PairingInfoFragment extends EnableBluetoothFragment<PairingInfoBinding> {

    public final Lazy<Boolean> showAltText;

    public PairingInfoFragment() {
        // Evaluated on getValue, after arguments are attached; null arguments or an absent key
        // yield false, so the default primary label is used.
        final kotlin.jvm.functions.Function0<Boolean> altTextProvider = () -> {
            Bundle args = getArguments();
            return args != null && args.getBoolean("CONST_ARGS_IS_HARD_DENY", false);
        };
        Lazy<Boolean> lazy = new Lazy<>(altTextProvider);
        this.showAltText = lazy;
    }

    @Override
    public final void setupViews() {
        PairingInfoBinding binding = getBinding();

        String summaryText = getString(2131951956);
        binding.tvSummary.setText(summaryText);

        String titleText = getString(2131951953);
        binding.tvTitle.setText(titleText);

        boolean altText = showAltText.getValue();
        // True picks the same resource InfoDialogFragment uses for its flagged case.
        int primaryRes = altText ? 2131951961 : 2131951954;
        String primaryText = getString(primaryRes);
        binding.btnPrimary.setText(primaryText);

        String secondaryText = getString(2131951955);
        binding.btnSecondary.setText(secondaryText);
    }

    @Override
    public final void refreshState() {
    }
}
