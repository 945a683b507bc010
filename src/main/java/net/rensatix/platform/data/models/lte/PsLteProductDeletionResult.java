/*
 * Outcomes of deleting a product: either one product or all products were deleted.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteProductDeletionResult {
    PRODUCT_DELETED,
    ALL_PRODUCTS_DELETED;

    /**
     * Built once from values(), keeping declaration order.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
