/*
 * Fieldless collar-details state with one shared instance. Any two instances are equal, so
 * hashCode returns a fixed value and toString a fixed label.
 */
package app.collar.state;

/** The collar was removed. */
public final class CollarRemovedState implements CollarDetailsState {

    /**
     * The implicit public constructor still allows new instances, and they compare equal to this
     * one.
     */
    public static final CollarRemovedState instance = new CollarRemovedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollarRemovedState)) return false;
        CollarRemovedState that = (CollarRemovedState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -201610775;
    }

    @Override
    public final String toString() {
        return "CollarRemoved";
    }
}
