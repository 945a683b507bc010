package app.subscription;

/** State of the LTE subscription flow before the check has run (InitialState). */
public interface SubscriptionStartState {
}
