/*
 * Fieldless collar-details state with a shared instance. Equality is by type only, and hashCode
 * and toString return constants consistent with that.
 */
package app.collar.state;

public final class DefaultState implements CollarDetailsState {

    public static final DefaultState instance = new DefaultState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultState)) return false;
        DefaultState that = (DefaultState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 967716647;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
