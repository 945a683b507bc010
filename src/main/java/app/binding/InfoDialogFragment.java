/*
 * Fills a two-text, two-button dialog from string resources, choosing the primary label by a
 * boolean argument, and replaces all four texts when the listener supplies a config. The secondary
 * click is forwarded to the listener.
 */
package app.binding;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import lang.Lazy;
import app.onboarding.common.DialogClickListener;
import app.onboarding.common.ErrorLocationFragment;
import app.ui.binding.ConstraintTwoButtonTwoTextBinding;

// Info dialog
public final class InfoDialogFragment extends ErrorLocationFragment<ConstraintTwoButtonTwoTextBinding> {

    public static final InfoCompanion Companion = new InfoCompanion();

    public final Lazy<Boolean> showAltText;

    public InfoDialogFragment() {
        // Reads the argument only when getValue is called rather than in the constructor, so
        // arguments attached after construction are seen; missing arguments or a missing key give
        // false.
        final Function0<Boolean> altTextProvider = () -> {
            Bundle args = getArguments();
            return args != null && args.getBoolean("CONST_ARGS_IS_HARD_DENY", false);
        };
        Lazy<Boolean> lazy = new Lazy<>(altTextProvider);
        this.showAltText = lazy;
    }

    @Override
    public final void onSetupViews() {
        ConstraintTwoButtonTwoTextBinding binding = getBinding();

        String summaryText = getString(2131951960);
        binding.tvSummary.setText(summaryText);

        String titleText = getString(2131951957);
        binding.tvTitle.setText(titleText);

        boolean altText = showAltText.getValue();
        // With the flag true the primary label uses the same resource that PairingInfoFragment
        // uses in its flagged case.
        int primaryRes = altText ? 2131951961 : 2131951958;
        String primaryText = getString(primaryRes);
        binding.btnPrimary.setText(primaryText);

        String secondaryText = getString(2131951959);
        binding.btnSecondary.setText(secondaryText);

        // A dialog opened with a config (LTE onboarding) shows the config's texts instead.
        if (listener instanceof app.zallelia.velnonix.InfoDialogConfigListener) {
            infodialog.InfoDialogConfig config = ((app.zallelia.velnonix.InfoDialogConfigListener) listener).getConfig();
            // These run after the defaults are set, so the config texts are the ones that stay on
            // screen.
            binding.tvTitle.setText(config.getTitleRes());
            binding.tvSummary.setText(config.getMessageRes());
            binding.btnPrimary.setText(config.getPrimaryRes());
            binding.btnSecondary.setText(config.getSecondaryRes());
        }
    }

    @Override
    public final void onEnableStateChanged() {
    }

    @Override
    public final void onBeforeEnable() {
    }

    @Override
    public final void clickEnable() {
        // Copied to a local and null-checked; with no listener the click does nothing.
        DialogClickListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onSecondaryClick();
        }
    }
}
