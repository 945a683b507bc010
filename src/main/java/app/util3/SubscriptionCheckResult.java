package app.util3;

/**
 * Result of checking whether an LTE collar needs a subscription: app.subscription.NeedsSubscription
 * or app.subscription.SubscriptionNotNeeded.
 */
public abstract class SubscriptionCheckResult {
}
