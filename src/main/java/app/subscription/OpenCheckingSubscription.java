/*
 * Start state for the subscription flow that names the thing to check as a non-null thingName; two
 * instances are equal when their names are equal, and hashing and printing use the name.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

public final class OpenCheckingSubscription implements SubscriptionStartState {
    public final String thingName;

    public OpenCheckingSubscription(String str) {
        // The null check at construction guarantees that hashCode never dereferences a null name.
        Intrinsics.checkNotNullParameter(str, "thingName");
        this.thingName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenCheckingSubscription)) {
            return false;
        }
        OpenCheckingSubscription openCheckingSubscription = (OpenCheckingSubscription) obj;
        return Intrinsics.areEqual(this.thingName, openCheckingSubscription.thingName);
    }

    public final int hashCode() {
        return this.thingName.hashCode();
    }

    public final String toString() {
        return PetUtils.toStringWith(new StringBuilder("OpenCheckingSubscription(thingName="), this.thingName, ")");
    }
}
