/*
 * Stateless singleton collar-id state for a generic error. equals accepts any instance of the
 * class and hashCode is a constant, so every instance compares equal to INSTANCE.
 */
package app.collar.viewdata;

public final class GenericErrorState implements CollarIdState {
    public static final GenericErrorState INSTANCE = new GenericErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericErrorState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1119192211;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
