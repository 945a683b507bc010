/*
 * Data-free onboarding error kept as a singleton under two field names; equality is by type, and
 * the hash is a fixed constant.
 */
package onboarding.state;

import app.util3.OnboardingError;

public final class Unknown extends OnboardingError {
    public static final Unknown instance = new Unknown();
    /** The same singleton under the name the Java callers read. */
    public static final Unknown INSTANCE = instance;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Unknown;
        }
    }

    @Override
    public final int hashCode() {
        return -1750649502;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
