/*
 * Onboarding page on BaseFragment whose layout comes from PageTwoInflater. setupListeners binds
 * the back button and skip button, the first and second nested views of the ScrollSwipeAltBinding,
 * to InfoPageThreeAction with modes 0 and 1. onViewCreated then installs a DashboardFragment as
 * the swipe view's touch listener.
 */
package app.onboarding;

import app.ui.binding.ScrollSwipeAltBinding;
import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import dashboard.DashboardFragment;

import infopages.BaseFragment;

public final class OnboardingPageFragment extends BaseFragment {
    public static final OnboardingPageCompanion Companion = new OnboardingPageCompanion();

    public OnboardingPageFragment() {
        super(PageTwoInflater.INSTANCE);
    }

    @Override // infopages.BaseFragment
    public final void setupListeners() {
        MultiLayoutBinding multiLayoutBinding = ((ScrollSwipeAltBinding) getBinding()).nested;
        PsArrowBackButtonView psArrowBackButtonView = (PsArrowBackButtonView) multiLayoutBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(psArrowBackButtonView, "btnBack");
        // One action class serves both buttons, and only the mode argument tells them apart.
        ViewExtensions.setOnClick(psArrowBackButtonView, new InfoPageThreeAction(this, 0));
        MaterialButton materialButton = (MaterialButton) multiLayoutBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnInfoSkip");
        ViewExtensions.setOnClick(materialButton, new InfoPageThreeAction(this, 1));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ScrollSwipeAltBinding) getBinding()).swipeView.setOnTouchListener(new DashboardFragment(this, requireContext()));
    }
}
