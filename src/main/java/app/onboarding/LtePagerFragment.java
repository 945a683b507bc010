/*
 * Onboarding page that passes PageThreeInflater to BaseFragment as its layout source. It wires the
 * back button and the get-started button to InfoPageTwoAction with modes 0 and 1, and its
 * hideInfoSkip hides the skip button. Once its view exists, it installs a DashboardFragment, built
 * from this fragment and its context, as the swipe view's touch listener.
 */
package app.onboarding;

import binding.LtePagerBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import dashboard.DashboardFragment;

import infopages.BaseFragment;

public final class LtePagerFragment extends BaseFragment {
    public static final LtePagerCompanion Companion = new LtePagerCompanion();

    public LtePagerFragment() {
        super(PageThreeInflater.INSTANCE);
    }

    @Override // infopages.BaseFragment
    public final void setupListeners() {
        LtePagerBinding ltePagerBinding = (LtePagerBinding) getBinding();
        PsArrowBackButtonView psArrowBackButtonView = (PsArrowBackButtonView) ltePagerBinding.nested.firstView;
        Intrinsics.checkNotNullExpressionValue(psArrowBackButtonView, "btnBack");
        ViewExtensions.setOnClick(psArrowBackButtonView, new InfoPageTwoAction(this, 0));
        MaterialButton materialButton = ltePagerBinding.getStarted;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnLtePagerGetStarted");
        ViewExtensions.setOnClick(materialButton, new InfoPageTwoAction(this, 1));
    }

    /**
     * Sets the skip button to INVISIBLE, so it keeps its space in the layout; OnboardingFragment
     * uses GONE instead.
     */
    @Override // infopages.BaseFragment
    public final void hideInfoSkip() {
        MaterialButton materialButton = (MaterialButton) ((LtePagerBinding) getBinding()).nested.secondView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnInfoSkip");
        ViewExtensions.setInvisible(materialButton);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireContext on the next line throws IllegalStateException if the fragment is not
        // attached when the view is created.
        super.onViewCreated(view, bundle);
        ((LtePagerBinding) getBinding()).swipeView.setOnTouchListener(new DashboardFragment(this, requireContext()));
    }
}
