/*
 * Data-free connection-failure error kept as a singleton; any instance equals any other by type,
 * and the hash code is fixed.
 */
package onboarding.state;

import app.util3.OnboardingError;

public final class FailedToConnect extends OnboardingError {
    public static final FailedToConnect instance = new FailedToConnect();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof FailedToConnect;
        }
    }

    @Override
    public final int hashCode() {
        return -360266934;
    }

    @Override
    public final String toString() {
        return "FailedToConnect";
    }
}
