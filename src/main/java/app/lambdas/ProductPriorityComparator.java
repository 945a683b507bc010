package app.lambdas;

import java.util.Comparator;

/**
 * Orders routes by productType.getProductPriority(). Both arguments must be ProductScreenRoute, or
 * the cast throws.
 */
public final class ProductPriorityComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return N3.q_2.q(((ProductScreenRoute) a).productType.getProductPriority(), ((ProductScreenRoute) b).productType.getProductPriority());
    }
}
