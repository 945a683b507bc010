/*
 * Singleton subscription check result meaning no subscription is required; it prints as
 * "SubscriptionNotNeeded" and always returns the same fixed hash code.
 */
package app.subscription;

import app.util3.SubscriptionCheckResult;

public final class SubscriptionNotNeeded extends SubscriptionCheckResult {
    public static final SubscriptionNotNeeded INSTANCE = new SubscriptionNotNeeded();

    @Override // app.util3.SubscriptionCheckResult
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type alone because the class has no fields.
        if (!(obj instanceof SubscriptionNotNeeded)) {
            return false;
        }
        return true;
    }

    @Override // app.util3.SubscriptionCheckResult
    public final int hashCode() {
        return 378816261;
    }

    @Override // app.util3.SubscriptionCheckResult
    public final String toString() {
        return "SubscriptionNotNeeded";
    }
}
