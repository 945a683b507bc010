/*
 * Fieldless cradle state that CradleDetailsConsumer posts when a deletion result is
 * PRODUCT_DELETED. Every instance equals the shared one, and hashCode and toString are constants.
 */
package app.collar.state;

/** A cradle was removed. */
public final class CradleRemovedState implements CradleState {

    public static final CradleRemovedState instance = new CradleRemovedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CradleRemovedState)) return false;
        CradleRemovedState that = (CradleRemovedState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 539893804;
    }

    @Override
    public final String toString() {
        return "CradleRemoved";
    }
}
