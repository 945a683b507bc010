/*
 * Onboarding state that wraps one OnboardingError, so error subtypes such as FailedToConnect or
 * CouldNotFindNetwork travel through a single state type.
 */
package onboarding.state;

import kotlin.jvm.internal.Intrinsics;

import app.util3.OnboardingError;

public final class ErrorState extends OnboardingState {
    public final OnboardingError errorState;

    public ErrorState(OnboardingError errorState) {
        this.errorState = errorState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorState)) {
            return false;
        } else {
            ErrorState that = (ErrorState) other;
            // Equality and hash delegate to the wrapped error. For example,
            // ErrorState(FailedToConnect.instance) equals any other ErrorState wrapping a
            // FailedToConnect.
            return Intrinsics.areEqual(this.errorState, that.errorState);
        }
    }

    @Override
    public final int hashCode() {
        return this.errorState.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(errorState=" + this.errorState + ")";
    }
}
