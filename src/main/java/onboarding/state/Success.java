/*
 * Onboarding state carrying a thing name; two Success values are equal exactly when their names
 * are equal, and the hash comes from the name.
 */
package onboarding.state;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

public final class Success extends OnboardingState {
    public final String thingName;

    public Success(String thingName) {
        // Null names are rejected at construction, so hashCode and toString never meet null.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Success)) {
            return false;
        } else {
            Success that = (Success) other;
            return Intrinsics.areEqual(this.thingName, that.thingName);
        }
    }

    @Override
    public final int hashCode() {
        return this.thingName.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.buildDescription(new StringBuilder("Success(thingName="), this.thingName, ")");
    }
}
