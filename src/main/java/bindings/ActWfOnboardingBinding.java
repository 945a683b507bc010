package bindings;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout act_wf_onboarding: the host of the wireless fence onboarding screens, whose
 * container (wfOnboardingContainer) net.rensatix.platform.views.wirelessfence.onboarding.BindingFactory checks.
 */
public final class ActWfOnboardingBinding implements ViewBinding {
    public final LinearLayout root;

    public ActWfOnboardingBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
