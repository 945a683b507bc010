/*
 * Picks an sdt_product delete: kind 0 empties the table, and any other kind deletes the row
 * matching one bound thingName.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class SdtProductDeleteQuery extends SharedSqliteStatement {
   public final int kind;

   public SdtProductDeleteQuery(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(kind) {
         case 0:
            return "DELETE FROM sdt_product";
         default:
            return "DELETE FROM sdt_product where thingName = ?";
      }
   }
}
