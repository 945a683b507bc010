/*
 * Fieldless cradle state with one shared instance. Any two instances are equal, so hashCode is a
 * constant and toString the fixed label RemovingCradle.
 */
package app.collar.state;

/** The cradle is being removed. */
public final class RemovingCradleState implements CradleState {

    public static final RemovingCradleState instance = new RemovingCradleState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemovingCradleState)) return false;
        RemovingCradleState that = (RemovingCradleState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 568820789;
    }

    @Override
    public final String toString() {
        return "RemovingCradle";
    }
}
