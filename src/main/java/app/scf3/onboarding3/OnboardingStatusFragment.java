/*
 * Status screen for onboarding, chosen by the parcelable view type in the fragment's arguments.
 * setupViews fills the icon, title, message and buttons through the inherited binding. The on/off
 * type shows the secondary button, while the enabled and named types hide it. refreshStatus does
 * nothing, so the content changes only when setupViews runs. Instances are created through
 * newInstance, which delegates to StatusFragmentFactory.
 */
package app.scf3.onboarding3;

import app.ui.BaseParcelable;
import app.ui.EnabledParcelable;
import app.ui.NamedParcelable;
import app.ui.OnOffParcelable;
import net.rensatix.platform.databinding.FragCommonObProvisioningStatusBinding;
import app.util3.ViewExtensions;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.material.button.MaterialButton;

import android.widget.TextView;

import net.rensatix.platform.R;

public final class OnboardingStatusFragment extends BaseHiltFragment {
    public static final StatusFragmentFactory Companion = new StatusFragmentFactory();

    public static OnboardingStatusFragment newInstance(BaseParcelable viewType) {
        return StatusFragmentFactory.newInstance(viewType);
    }

    @Override
    public final void refreshStatus() {
    }

    @Override
    public final void setupViews() {
        BaseParcelable viewType = getViewType();
        // The three types are tested with instanceof, and anything else, null included, reaches
        // the throw at the end.
        if (viewType instanceof OnOffParcelable) {
            setPrimaryIcon();
            FragCommonObProvisioningStatusBinding binding = getBinding();
            binding.tvTitle.setText(getString(R.string.title_turn_phone_on));
            binding.tvMessage.setText(getString(R.string.hint_turn_wifi_on_msg));
            String string = getString(R.string.button_open_wifi_settings);

            binding.btnPrimary.setText(string);
            TextView textView = binding.btnSecondary;
            textView.setText(getString(R.string.button_already_turned_on));
            // This branch sets the secondary button visible because the other two branches hide
            // the same view.
            ViewExtensions.show(textView);

        } else if (viewType instanceof EnabledParcelable) {
            setPrimaryIcon();
            FragCommonObProvisioningStatusBinding binding = getBinding();
            // The host shows this type for a Wi-Fi password the litter box refused (its Try again goes back to the password).
            binding.tvTitle.setText(getString(R.string.ob_wifi_invalid_credentials_title));
            binding.tvMessage.setText(getString(R.string.ob_wifi_invalid_credentials_desc));
            binding.btnPrimary.setText(getString(R.string.common_label_try_again));

            MaterialButton materialButton = binding.btnSecondary;
            ViewExtensions.hide(materialButton);

        } else if (viewType instanceof NamedParcelable) {
            // Uses the info icon, whereas the other two branches call setPrimaryIcon.
            showStatusIcon();
            FragCommonObProvisioningStatusBinding binding = getBinding();
            binding.tvTitle.setText(getString(R.string.hint_device_name_not_allowed_message));
            binding.tvMessage.setText(getString(R.string.hint_device_name_too_long));
            binding.btnPrimary.setText(getString(R.string.button_enter_a_different_name));

            MaterialButton materialButton = binding.btnSecondary;
            ViewExtensions.hide(materialButton);

        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the named-type branch calls this.
     */
    public final void showStatusIcon() {
        getBinding().ivIcon.setImageResource(R.drawable.ic_round_info_24);

    }


}
