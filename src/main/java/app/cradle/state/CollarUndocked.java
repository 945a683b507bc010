/*
 * Stateless cradle state for a collar taken off the cradle, shared through INSTANCE.
 */
package app.cradle.state;

/** Collar undocked from cradle. */
public final class CollarUndocked implements CradleState {
    public static final CollarUndocked INSTANCE = new CollarUndocked();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CollarUndocked;
    }

    @Override
    public int hashCode() {
        // The hash is fixed because equals treats every CollarUndocked as equal.
        return -1739687775;
    }

    @Override
    public String toString() {
        return "CollarUndocked";
    }
}
