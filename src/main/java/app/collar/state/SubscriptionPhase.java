package app.collar.state;

/** A step of the subscription flow. */
public interface SubscriptionPhase {
}
