package app.base;

/**
 * The common type of the screens' view contracts (OnboardingView extends it); the contracts add
 * their own members.
 */
public interface BaseView {
}
