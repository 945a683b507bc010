/*
 * Data-free onboarding state kept as a singleton; any instance equals any other of this type, and
 * all share one fixed hash code.
 */
package onboarding.state;

public final class ConfirmCancelOnboarding extends OnboardingState {
    public static final ConfirmCancelOnboarding instance = new ConfirmCancelOnboarding();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ConfirmCancelOnboarding;
        }
    }

    @Override
    public final int hashCode() {
        return 1640462375;
    }

    @Override
    public final String toString() {
        return "ConfirmCancelOnBoarding";
    }
}
