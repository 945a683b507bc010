package app.scf3.onboarding3;

import app.base.BaseView;

/**
 * Marker interface that adds nothing to BaseView.
 */
public interface OnboardingView extends BaseView {
}
