/*
 * Prepares delete and full-update statements for products_table, choosing the SQL and the bindings
 * by kind. bind casts the value to PsProduct and hands it to bindProduct, which holds the per-kind
 * binding. Kind 0 binds only the thingName key, while the other kind binds all 28 columns and then
 * repeats thingName for the WHERE clause.
 */
package app.data.dao;

import net.rensatix.platform.data.models.belnelix.PsProduct;

import sqlite.SqlStatement;
import app.db.room.AppDatabase;
import app.db.room.EntityInsertionAdapter;

public final class ProductDeleteUpdateAdapter extends EntityInsertionAdapter {
   // 0 deletes a product by thing name, anything else updates the whole row
   public final int kind;

   public ProductDeleteUpdateAdapter(AppDatabase database, int kind) {
      super(database, 0);
      this.kind = kind;
   }

   /**
    * Delegates to bindProduct for every kind; a value that is not a PsProduct throws
    * ClassCastException at the cast.
    */
   @Override
   public final void bind(SqlStatement statement, Object value) {
      switch(this.kind) {
      case 0:
         this.bindProduct(statement, (PsProduct)value);
         return;
      default:
         this.bindProduct(statement, (PsProduct)value);
         return;
      }
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "DELETE FROM `products_table` WHERE `thingName` = ?";
      default:
         // UPDATE OR ABORT makes a constraint violation stop this statement and undo its own
         // changes, while earlier statements in the same transaction stay in place.
         return "UPDATE OR ABORT `products_table` SET `thingName` = ?,`numberOfPetsUsing` = ?,`numberOfLitterBoxes` = ?,`sendErrorNotifications` = ?,`sendUnusualActivityNotifications` = ?,`sendLateTrayChangeNotifications` = ?,`sendExtendedOfflineNotifications` = ?,`updatedAt` = ?,`groupId` = ?,`createdAt` = ?,`friendlyName` = ?,`sessionIdentifier` = ?,`sendReminderNotifications` = ?,`productName` = ?,`rakeCount` = ?,`rakeDelayTime` = ?,`deviceStatus` = ?,`firmware` = ?,`rssi` = ?,`connectionStatus` = ?,`rakeCountTimeStamp` = ?,`rakeDelayTimeStamp` = ?,`deviceStatusTimeStamp` = ?,`firmwareTimeStamp` = ?,`rssiTimeStamp` = ?,`connectionStatusTimeStamp` = ?,`version` = ?,`timestamp` = ? WHERE `thingName` = ?";
      }
   }

   public final void bindProduct(SqlStatement statement, PsProduct product) {
      switch(this.kind) {
      case 0:
         // The delete needs only the key, at placeholder 1.
         statement.bindValue(1, product.getThingName());
         return;
      default:
         // Index 1 sets the thingName column from the same value later used for the WHERE key at
         // 29, so the key never changes through this update.
         statement.bindValue(1, product.getThingName());
         statement.bindLong(2, product.getNumberOfPetsUsing());
         statement.bindLong(3, product.getNumberOfLitterBoxes());
         // Flags are written as 1L or 0L, the same encoding the insert adapter uses.
         statement.bindLong(4, product.getSendErrorNotifications() ? 1L : 0L);
         statement.bindLong(5, product.getSendUnusualActivityNotifications() ? 1L : 0L);
         statement.bindLong(6, product.getSendLateTrayChangeNotifications() ? 1L : 0L);
         statement.bindLong(7, product.getSendExtendedOfflineNotifications() ? 1L : 0L);
         statement.bindValue(8, product.getUpdatedAt());
         statement.bindValue(9, product.getGroupId());
         statement.bindValue(10, product.getCreatedAt());
         statement.bindValue(11, product.getFriendlyName());
         statement.bindValue(12, product.getSessionIdentifier());
         statement.bindLong(13, product.getSendReminderNotifications() ? 1L : 0L);
         statement.bindValue(14, product.getProductName());
         statement.bindLong(15, product.getRakeCount());
         statement.bindLong(16, product.getRakeDelayTime());
         statement.bindValue(17, product.getDeviceStatus());
         statement.bindValue(18, product.getFirmware());
         statement.bindLong(19, product.getRssi());
         statement.bindValue(20, product.getConnectionStatus());
         statement.bindLong(21, product.getRakeCountTimeStamp());
         statement.bindLong(22, product.getRakeDelayTimeStamp());
         statement.bindLong(23, product.getDeviceStatusTimeStamp());
         statement.bindLong(24, product.getFirmwareTimeStamp());
         statement.bindLong(25, product.getRssiTimeStamp());
         statement.bindLong(26, product.getConnectionStatusTimeStamp());
         statement.bindLong(27, product.getVersion());
         statement.bindLong(28, product.getTimestamp());
         // The 29th binding fills the WHERE thingName placeholder; a product with no stored row
         // updates nothing.
         statement.bindValue(29, product.getThingName());
         return;
      }
   }
}
