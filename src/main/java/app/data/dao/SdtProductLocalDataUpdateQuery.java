/*
 * Picks a statement on sdt_product_local_data by kind. Kind 0 sets settings_finish_setup for one
 * thing name, kind 1 deletes that thing's row, and any other kind deletes all rows. It is built on
 * PsDatabase rather than AppDatabase.
 */
package app.data.dao;

import net.rensatix.platform.data.database.PsDatabase;
import statement.SharedSqliteStatement;

public final class SdtProductLocalDataUpdateQuery extends SharedSqliteStatement {
   public final int kind;

   public SdtProductLocalDataUpdateQuery(PsDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(kind) {
         case 0:
            return "UPDATE sdt_product_local_data set settings_finish_setup = ? WHERE thingName = ?";
         case 1:
            return "DELETE FROM sdt_product_local_data WHERE thingName = ?";
         default:
            return "DELETE FROM sdt_product_local_data";
      }
   }
}
