/*
 * Holds the database handle, an insertion adapter and three shared statements for
 * product_summary_table, along with converters created once per instance. All members are final
 * and set before the constructor returns.
 */
package app.data.dao;

import net.rensatix.platform.data.models.PsProductTypeConverter;
import net.rensatix.platform.data.models.rensatix.PsSummaryShadowConverter;

import app.converters.ValueConverter;
import app.db.room.AppDatabase;
import app.work.InsertionAdapter;

public final class ProductSummaryDaoImpl implements ProductSummaryDao {
   public final AppDatabase database;
   public final InsertionAdapter adapter;
   public final ProductSummaryStatements clearSummaryStatement;
   public final ProductSummaryStatements deleteSummaryStatement;
   public final ProductSummaryStatements updateConnectionStatusStatement;
   public final ValueConverter listConverter = new ValueConverter(15);
   public final PsProductTypeConverter productTypeConverter = new PsProductTypeConverter();
   public final PsSummaryShadowConverter summaryShadowConverter = new PsSummaryShadowConverter();

   public ProductSummaryDaoImpl(AppDatabase database) {
      this.database = database;
      this.adapter = new InsertionAdapter(this, database, 23);
      // Kinds 0, 1 and 2 give, in order, the clear-all, delete-by-productId and connection-status
      // update statements.
      this.clearSummaryStatement = new ProductSummaryStatements(database, 0);
      this.deleteSummaryStatement = new ProductSummaryStatements(database, 1);
      this.updateConnectionStatusStatement = new ProductSummaryStatements(database, 2);
   }
}
