/*
 * Stateless singleton meaning the subscription UI is waiting for a result; any two instances are
 * equal, hash to one constant and print as "Loading".
 */
package app.subscription;

public final class LoadingState implements SubscriptionUiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1193978281;
    }

    public final String toString() {
        return "Loading";
    }
}
