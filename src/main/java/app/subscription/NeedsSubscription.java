/*
 * Subscription check result saying a subscription is required, carrying a non-null subscription
 * URL; equality, hashing and the string form are all based on that URL.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import app.util3.SubscriptionCheckResult;

import app.util.PetUtils;

public final class NeedsSubscription extends SubscriptionCheckResult {
    public final String subscriptionUrl;

    public NeedsSubscription(String str) {
        super();
        // Rejecting a null URL here is what lets hashCode call subscriptionUrl.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(str, "subscriptionUrl");
        this.subscriptionUrl = str;
    }

    @Override // app.util3.SubscriptionCheckResult
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedsSubscription)) {
            return false;
        }
        NeedsSubscription needsSubscription = (NeedsSubscription) obj;
        return Intrinsics.areEqual(this.subscriptionUrl, needsSubscription.subscriptionUrl);
    }

    @Override // app.util3.SubscriptionCheckResult
    public final int hashCode() {
        return this.subscriptionUrl.hashCode();
    }

    @Override // app.util3.SubscriptionCheckResult
    public final String toString() {
        return PetUtils.toStringWith(new StringBuilder("NeedsSubscription(subscriptionUrl="), this.subscriptionUrl, ")");
    }
}
