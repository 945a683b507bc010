/*
 * Stateless start-state value for the subscription flow; any two instances are equal, hash to one
 * fixed constant and print as "Initial".
 */
package app.subscription;

public final class InitialState implements SubscriptionStartState {
    public static final InitialState INSTANCE = new InitialState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1978838210;
    }

    public final String toString() {
        return "Initial";
    }
}
