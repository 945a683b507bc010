/*
 * Field-free ScreenState shared as INSTANCE. Every InitialState equals every other, all hash to
 * one fixed constant, and toString gives Initial.
 */
package app.lte.fence;

public final class InitialState implements ScreenState {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        InitialState initialState = (InitialState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -239464508;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
