/*
 * Subscription UI state carrying the result of a subscription check, such as NeedsSubscription or
 * SubscriptionNotNeeded, with equality, hashing and printing delegated to that result.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import app.util3.SubscriptionCheckResult;

public final class LoadedState implements SubscriptionUiState {
    public final SubscriptionCheckResult subscriptionUiState;

    public LoadedState(SubscriptionCheckResult subscriptionCheckResult) {
        this.subscriptionUiState = subscriptionCheckResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedState)) {
            return false;
        }
        LoadedState loadedState = (LoadedState) obj;
        return Intrinsics.areEqual(this.subscriptionUiState, loadedState.subscriptionUiState);
    }

    public final int hashCode() {
        // Unlike equals, which tolerates null, this throws NullPointerException for a null result,
        // so the constructor must be given a non-null result.
        return this.subscriptionUiState.hashCode();
    }

    public final String toString() {
        return "Loaded(subscriptionUiState=" + this.subscriptionUiState + ")";
    }
}
