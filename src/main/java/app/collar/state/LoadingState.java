/*
 * Fieldless cradle state with a shared instance. Equality is by type alone, and hashCode returns a
 * constant to stay consistent with it.
 */
package app.collar.state;

/** Cradle data is being loaded. */
public final class LoadingState implements CradleState {

    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        LoadingState that = (LoadingState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1962431123;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
