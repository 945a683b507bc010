/*
 * Supplies the SQL text for deleting rows from gpsb_boundary, chosen by kind when the shared
 * statement asks for its query.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class BoundaryDeleteStatement extends SharedSqliteStatement {
   // 0 deletes one thing's boundary, anything else deletes all boundaries
   public final int kind;

   public BoundaryDeleteStatement(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   /**
    * Kind 0 needs the thing name bound at index 1; the other query has no placeholders, and
    * because WHERE 1 is always true it empties the table.
    */
   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "DELETE FROM gpsb_boundary WHERE thingName = ?";
      default:
         return "DELETE FROM gpsb_boundary WHERE 1";
      }
   }
}
