/*
 * Supplies the SQL for product_summary_table by kind: 0 clears the table, 1 deletes one row by
 * productId, and any other value sets that row's MQTT connection status.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class ProductSummaryStatements extends SharedSqliteStatement {
   // Selects which product summary statement this instance prepares
   public final int kind;

   public ProductSummaryStatements(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "DELETE FROM product_summary_table";
      case 1:
         return "DELETE FROM product_summary_table WHERE productId= ?";
      // Callers bind the status at 1 and the productId at 2, following placeholder order.
      default:
         return "UPDATE product_summary_table SET mqttConnectionStatus= ? WHERE productId= ?";
      }
   }
}
