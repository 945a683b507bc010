/*
 * Data-free default onboarding state kept as a singleton; equality is by type, and the hash code
 * is a fixed constant.
 */
package onboarding.state;

public final class DefaultState extends OnboardingState {
    public static final DefaultState instance = new DefaultState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof DefaultState;
        }
    }

    @Override
    public final int hashCode() {
        return 1571517235;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
