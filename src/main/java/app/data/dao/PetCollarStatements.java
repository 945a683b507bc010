/*
 * Provides the SQL text for updating or deleting gpsb_pet_collar rows, picked by kind.
 * Placeholders are numbered left to right, so for kind 0 callers bind staticLevel at 1, then
 * thingName, collarSerial and moduleId.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class PetCollarStatements extends SharedSqliteStatement {
   // Selects which pet collar statement this instance prepares
   public final int kind;

   public PetCollarStatements(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "UPDATE gpsb_pet_collar SET staticLevel = ? WHERE thingName= ? AND collarSerial= ? AND moduleId = ?";
      case 1:
         // Line breaks and spaces in this text do not change the SQL; callers bind staticLevel,
         // stimStatus, thingName and deviceId at 1 to 4.
         return "\n        UPDATE gpsb_pet_collar \n        SET staticLevel = ?, stimStatus = ?\n        WHERE thingName= ? AND deviceId= ? \n        ";
      case 2:
         return "DELETE FROM gpsb_pet_collar WHERE thingName= ? AND collarSerial=? AND moduleId = ?";
      default:
         // Removes every collar row for the thing, unlike kind 2, which matches one collar by
         // serial and module.
         return "DELETE FROM gpsb_pet_collar WHERE thingName=?";
      }
   }
}
