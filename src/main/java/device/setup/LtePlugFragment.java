/*
 * Sets up the LTE plug-in onboarding screen by attaching throttled click handlers to its back,
 * continue and don't-see buttons. Every handler is an OnboardingNavAction that holds this fragment
 * and an index of 0, 1 or 2. The base fragment supplies the binding from the inflater passed to
 * its constructor.
 */
package device.setup;


import net.rensatix.platform.databinding.FragScf3ObPlugInBinding;
import app.ui.widget.NullChecks;
import app.util3.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class LtePlugFragment extends BaseFragment {

    public static final LtePlugCompanion Companion = new LtePlugCompanion();

    public LtePlugFragment() {
        // getBinding() is cast to FragScf3ObPlugInBinding below, so this inflater must produce that
        // binding.
        super(PlugInBindingInflater.INSTANCE);
    }

    @Override
    public final void bindClickListeners() {
        FragScf3ObPlugInBinding binding = (FragScf3ObPlugInBinding) getBinding();
        PsArrowBackButtonView psArrowBackButtonView = binding.llBtnBack;
        NullChecks.checkValue(psArrowBackButtonView, "llBtnBack");
        // Each button gets its own OnboardingNavAction, and these differ only in the index, which
        // picks the navigation: 0 is back, 1 is continue and 2 is don't-see.
        ViewExtensionsKt.subscribeThrottledClicks(psArrowBackButtonView, new OnboardingNavAction(this, 0));
        MaterialButton materialButton = binding.btnLtePlugContinue;
        NullChecks.checkValue(materialButton, "btnLtePlugContinue");
        ViewExtensionsKt.subscribeThrottledClicks(materialButton, new OnboardingNavAction(this, 1));
        MaterialButton materialButton2 = binding.btnLtePlugDontSee;
        NullChecks.checkValue(materialButton2, "btnLtePlugDontSee");
        ViewExtensionsKt.subscribeThrottledClicks(materialButton2, new OnboardingNavAction(this, 2));
    }
}
