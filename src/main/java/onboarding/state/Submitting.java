/*
 * Data-free onboarding state kept as a singleton; equality is by type only, and the hash code is a
 * fixed constant.
 */
package onboarding.state;

public final class Submitting extends OnboardingState {
    public static final Submitting instance = new Submitting();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Submitting;
        }
    }

    @Override
    public final int hashCode() {
        return -828003116;
    }

    @Override
    public final String toString() {
        return "Submitting";
    }
}
