/*
 * Fieldless cradle state with one shared instance. Equals accepts any InitialState, so its
 * hashCode and toString are fixed constants.
 */
package app.collar.state;

/** The screen is in its initial, pre-load state. */
public final class InitialState implements CradleState {

    public static final InitialState instance = new InitialState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitialState)) return false;
        InitialState that = (InitialState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -720844645;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
