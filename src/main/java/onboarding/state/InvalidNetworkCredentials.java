/*
 * Data-free error for rejected network credentials, exposed as a singleton under two field names;
 * equality is by type only.
 */
package onboarding.state;

import app.util3.OnboardingError;

public final class InvalidNetworkCredentials extends OnboardingError {
    public static final InvalidNetworkCredentials instance = new InvalidNetworkCredentials();
    /** The same singleton under the name the Java callers read. */
    public static final InvalidNetworkCredentials INSTANCE = instance;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof InvalidNetworkCredentials;
        }
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with the type-only equals.
        return 1897470301;
    }

    @Override
    public final String toString() {
        return "InvalidNetworkCredentials";
    }
}
