/*
 * Declares the product summary DAO type with its shared companion singleton.
 */
package app.data.dao;

public interface ProductSummaryDao {
   ProductSummaryDaoCompanion Companion = ProductSummaryDaoCompanion.INSTANCE;
}
