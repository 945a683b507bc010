/*
 * Stateless singleton marking that the subscription screen's load failed; any two instances are
 * equal, share one fixed hash and print as "Error".
 */
package app.subscription;

public final class ErrorState implements SubscriptionUiState {
    public static final ErrorState INSTANCE = new ErrorState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1134547381;
    }

    public final String toString() {
        return "Error";
    }
}
