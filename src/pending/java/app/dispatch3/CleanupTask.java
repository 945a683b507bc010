/*
 * Runs one of two follow-up actions for a Subscription. Mode 0 removes the source from the
 * registry's active and pending sets, completes it with the replacement and passes the replacement
 * to the consumer's accept. Any other mode only hands the replacement to the consumer's deliver.
 */
package app.dispatch3;

import app.sessions.SubscriptionRegistry;

import java.util.Objects;

import java.util.Set;

// Runnable that either unregisters a subscription and notifies its consumer,
// or only hands the other subscription to the consumer.
public final class CleanupTask implements Runnable {
    public final int mode;
    public final Subscription source;
    public final Subscription replacement;

    public CleanupTask(Subscription subscription, Subscription other, int i) {
        this.mode = i;
        this.source = subscription;
        this.replacement = other;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Subscription subscription = this.source;
                Subscription other = this.replacement;
                SubscriptionRegistry subscriptionRegistry = subscription.registry;
                // Both removals happen under one lock, so code that takes the same lock never sees
                // the subscription in only one of the sets.
                synchronized (subscriptionRegistry.lock) {
                    ((Set) subscriptionRegistry.activeSubscriptions).remove(subscription);
                    ((Set) subscriptionRegistry.pendingSubscriptions).remove(subscription);
                }
                subscription.complete(other);
                // A null consumer throws here, after the registry removal and completion have
                // already taken effect.
                Objects.requireNonNull(subscription.consumer);
                subscription.consumer.accept(other);
                return;
            default:
                Subscription subscription2 = this.source;
                Objects.requireNonNull(subscription2.consumer);
                subscription2.consumer.deliver(this.replacement);
                return;
        }
    }
}
