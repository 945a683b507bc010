/*
 * Onboarding page built on BaseFragment, with PageOneInflater as its layout source. Its back and
 * skip buttons are the first and second views of the nested multi-layout binding, and they trigger
 * InfoPageOneAction in modes 0 and 1. Its hideInfoSkip removes the skip button from the layout
 * with GONE. After the view is created, a DashboardFragment becomes the swipe view's touch
 * listener.
 */
package app.onboarding;

import app.ui.binding.ScrollSwipeBinding;
import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import dashboard.DashboardFragment;

import infopages.BaseFragment;

public final class OnboardingFragment extends BaseFragment {
    public static final OnboardingFragmentCompanion Companion = new OnboardingFragmentCompanion();

    public OnboardingFragment() {
        super(PageOneInflater.INSTANCE);
    }

    @Override // infopages.BaseFragment
    public final void setupListeners() {
        // Casting getBinding to ScrollSwipeBinding, and the nested views to their widget types,
        // throws ClassCastException if the inflated layout differs.
        MultiLayoutBinding multiLayoutBinding = ((ScrollSwipeBinding) getBinding()).nested;
        PsArrowBackButtonView psArrowBackButtonView = (PsArrowBackButtonView) multiLayoutBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(psArrowBackButtonView, "btnBack");
        ViewExtensions.setOnClick(psArrowBackButtonView, new InfoPageOneAction(this, 0));
        MaterialButton materialButton = (MaterialButton) multiLayoutBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnInfoSkip");
        ViewExtensions.setOnClick(materialButton, new InfoPageOneAction(this, 1));
    }

    @Override // infopages.BaseFragment
    public final void hideInfoSkip() {
        MaterialButton materialButton = (MaterialButton) ((ScrollSwipeBinding) getBinding()).nested.secondView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnInfoSkip");
        materialButton.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The touch listener is attached only after super.onViewCreated returns, and it receives
        // this fragment and the context from requireContext.
        super.onViewCreated(view, bundle);
        ((ScrollSwipeBinding) getBinding()).swipeView.setOnTouchListener(new DashboardFragment(this, requireContext()));
    }
}
