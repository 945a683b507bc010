/*
 * Chooses one rating_table update by kind number.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class RatingTableUpdateQuery extends SharedSqliteStatement {
   public final int kind;

   public RatingTableUpdateQuery(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(kind) {
         case 0:
            // There is no WHERE clause: kinds 0 and 2 and the default each change every row of
            // rating_table at once.
            return "UPDATE rating_table set completed_before = 1";
         case 1:
            // Kind 1 is the only statement scoped to a single thingName.
            return "UPDATE rating_table set no_error = ? WHERE thingName = ?";
         case 2:
            return "UPDATE rating_table set prompt_time = ?";
         default:
            return "UPDATE rating_table set prompt_time = -1";
      }
   }
}
