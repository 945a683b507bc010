/*
 * Maps a kind number to one lte_collar statement. The choices are location, battery, notification
 * preferences, stim levels, fence state, lost-dog mode, firmware, user proximity, LTE activation,
 * or a delete by thing name.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class LteCollarUpdateQuery extends SharedSqliteStatement {
   public final int kind;

   public LteCollarUpdateQuery(AppDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(kind) {
         case 0:
            // Only this statement finds its row by macAddress; every other one keys on thingName.
            return "UPDATE lte_collar SET currentLocation = ?, shadowTimestamp_fromCollarDynamic= ?, bleDetectionTimestamp= ? WHERE macAddress = ?";
         case 1:
            // Kind 1 deletes the row rather than updating it.
            return "DELETE FROM lte_collar where thingName = ?";
         case 2:
            return "UPDATE lte_collar SET battery_level = ?,battery_status = ? WHERE thingName = ?";
         case 3:
            return "UPDATE lte_collar SET preferences_sendPetEscapeNotifications= ?, preferences_sendErrorNotifications= ?, preferences_sendLowBatteryNotifications= ?, preferences_sendExtendedOfflineNotifications= ? WHERE thingName = ?";
         case 4:
            // Kinds 4 and 7 both write shadowTimestamp_fromCollarStatic alongside their own
            // columns.
            return "UPDATE lte_collar SET preferences_stimLevelMain = ?, preferences_stimLevelZones = ?,shadowTimestamp_fromCollarStatic = ? WHERE thingName = ?";
         case 5:
            return "UPDATE lte_collar SET fence_enabled = ?, shadowTimestamp_toCollar = ? WHERE thingName = ?";
         case 6:
            return "UPDATE lte_collar SET lostDogModeState = ? WHERE thingName = ?";
         case 7:
            return "UPDATE lte_collar SET firmware_version = ?, firmware_upgrade = ?,firmware_status = ?,firmware_estimatedTimeRemaining = ?,shadowTimestamp_fromCollarStatic = ? WHERE thingName = ?";
         case 8:
            return "UPDATE lte_collar SET userProximity_userId = ?, userProximity_firstName = ?, userProximity_timestamp = ? WHERE thingName = ?";
         case 9:
            return "UPDATE lte_collar SET lteConnection_activationStatus= ? WHERE thingName = ?";
         // Kind 10 and any number outside 0 to 9 land here and set only currentLocation by
         // thingName. Kind 0 differs: it also sets two timestamps and keys on macAddress.
         default:
            return "UPDATE lte_collar SET currentLocation = ? WHERE thingName = ?";
      }
   }
}
