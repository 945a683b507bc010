/*
 * Stateless singleton fence status for the completed case. Any two instances compare equal, share
 * one fixed hash and print as "Completed".
 */
package app.fence;

public final class CompletedState implements FenceStatus {
    public static final CompletedState INSTANCE = new CompletedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 324277079;
    }

    @Override
    public final String toString() {
        return "Completed";
    }
}
