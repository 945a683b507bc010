/*
 * Orders product routes by ascending priority of their product type. compareValues places a null
 * priority first.
 */
package app.lambdas;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ProductPriorityComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ProductScreenRoute) a).productType.getProductPriority(), ((ProductScreenRoute) b).productType.getProductPriority());
    }
}
