/*
 * Error naming a network that is not supported; equality, hash and text all come from the network
 * name alone.
 */
package onboarding.state;

import kotlin.jvm.internal.Intrinsics;

import app.util3.OnboardingError;

import app.util.PetUtils;

public final class NetworkNotSupported extends OnboardingError {
    public final String networkName;

    public NetworkNotSupported(String networkName) {
        // A null name throws here, so hashCode can use the name directly.
        Intrinsics.checkNotNullParameter(networkName, "networkName");
        this.networkName = networkName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkNotSupported)) {
            return false;
        } else {
            NetworkNotSupported that = (NetworkNotSupported) other;
            return Intrinsics.areEqual(this.networkName, that.networkName);
        }
    }

    @Override
    public final int hashCode() {
        return this.networkName.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text through PetUtils.buildDescription from the prefix builder, the name and
        // a closing parenthesis.
        return PetUtils.buildDescription(new StringBuilder("NetworkNotSupported(networkName="), this.networkName, ")");
    }
}
