/*
 * Route entry carrying a product type, an int priority and an optional sort order.
 * ProductPriorityComparator sorts by the type's own priority.
 */
package app.lambdas;

import net.rensatix.platform.data.models.PsProductType;

public final class ProductScreenRoute extends ScreenRoute {
    public final PsProductType productType;
    public final int priority;
    public final Integer sortOrder;

    public ProductScreenRoute(PsProductType productType, int priority, Integer num) {
        this.productType = productType;
        this.priority = priority;
        this.sortOrder = num;
    }
}
