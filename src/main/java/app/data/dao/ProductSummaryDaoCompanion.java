/*
 * Holds one eagerly created instance, reached as ProductSummaryDao.Companion.
 */
package app.data.dao;

public final class ProductSummaryDaoCompanion {
   public static final ProductSummaryDaoCompanion INSTANCE = new ProductSummaryDaoCompanion();
}
