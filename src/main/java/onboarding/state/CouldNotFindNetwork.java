/*
 * Onboarding error carrying the name of a network that could not be found; two such errors are
 * equal exactly when their names are equal.
 */
package onboarding.state;

import kotlin.jvm.internal.Intrinsics;

import app.util3.OnboardingError;

import app.util.PetUtils;

public final class CouldNotFindNetwork extends OnboardingError {
    public final String networkName;

    public CouldNotFindNetwork(String networkName) {
        // A null name is rejected at construction, which lets hashCode call networkName.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(networkName, "networkName");
        this.networkName = networkName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CouldNotFindNetwork)) {
            return false;
        } else {
            CouldNotFindNetwork that = (CouldNotFindNetwork) other;
            return Intrinsics.areEqual(this.networkName, that.networkName);
        }
    }

    @Override
    public final int hashCode() {
        return this.networkName.hashCode();
    }

    @Override
    public final String toString() {
        // The text is built by PetUtils.buildDescription from the prefix builder, the name and the
        // closing parenthesis.
        return PetUtils.buildDescription(new StringBuilder("CouldNotFindNetwork(networkName="), this.networkName, ")");
    }
}
