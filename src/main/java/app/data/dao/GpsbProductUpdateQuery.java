/*
 * Supplies one of four gpsb_product SQL strings, chosen by the kind number: rename, set
 * notification flags, delete one product, or delete all.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class GpsbProductUpdateQuery extends SharedSqliteStatement {
   public final int kind;

   public GpsbProductUpdateQuery(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Any kind other than 0, 1 or 2 falls to the default and deletes every row of gpsb_product.
      switch(kind) {
         case 0:
            return "UPDATE gpsb_product SET friendlyName= ? where thingName= ?";
         case 1:
            return "UPDATE gpsb_product SET sendErrorNotifications= ?, sendExtendedOfflineNotifications= ?, sendLowBatteryNotifications = ? where thingName= ?";
         case 2:
            return "DELETE FROM gpsb_product where thingName = ?";
         default:
            return "DELETE FROM gpsb_product";
      }
   }
}
