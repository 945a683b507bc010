/*
 * Stateless singleton fence state for the loading case. Any two instances compare equal, share one
 * fixed hash and print as "Loading".
 */
package app.fence;

public final class LoadingState extends FenceState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -710828816;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
