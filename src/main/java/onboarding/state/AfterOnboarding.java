/*
 * Data-free onboarding error kept as a singleton; equality is by type, so any AfterOnboarding
 * instance matches, and the hash is a fixed constant.
 */
package onboarding.state;

import app.util3.OnboardingError;

public final class AfterOnboarding extends OnboardingError {
    public static final AfterOnboarding instance = new AfterOnboarding();
    /** The same singleton under the name the Java callers read. */
    public static final AfterOnboarding INSTANCE = instance;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof AfterOnboarding;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with type-only equality.
        return -298857905;
    }

    @Override
    public final String toString() {
        return "AfterOnBoarding";
    }
}
