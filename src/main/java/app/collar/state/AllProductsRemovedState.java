/*
 * Stateless collar-details state that CradleDetailsConsumer posts when a deletion result is
 * ALL_PRODUCTS_DELETED. Code shares the single instance, and equality is by type alone.
 */
package app.collar.state;

/** All products have been removed. */
public final class AllProductsRemovedState implements CollarDetailsState {

    public static final AllProductsRemovedState instance = new AllProductsRemovedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllProductsRemovedState)) return false;
        AllProductsRemovedState that = (AllProductsRemovedState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant, consistent with equals because all instances are equal.
        return 1023355349;
    }

    @Override
    public final String toString() {
        return "AllProductsRemoved";
    }
}
