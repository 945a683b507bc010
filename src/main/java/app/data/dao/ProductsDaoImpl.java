/*
 * Writes products, pets, rake counts, reminders and activity rows, and updates or prunes stored
 * products. The constructor builds five MultiEntityInsertionAdapter instances that read this
 * object's pet converters while binding, plus ProductUpdateQuery statements selected by number.
 * Each write method first calls assertNotSuspendingTransaction, then runs its statement between
 * beginTransaction and endTransaction, so a failure before setTransactionSuccessful rolls the
 * write back. Shared statements are acquired for one call and released in a finally block, leaving
 * them free for the next caller.
 */
package app.data.dao;

import java.util.ArrayList;

import net.rensatix.platform.data.models.pet.PsPetProfileDataConverter;
import net.rensatix.platform.data.models.pet.PsPetTagListConverter;
import net.rensatix.platform.data.models.belnelix.PsProduct;

import sqlite.SqlStatement;
import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;
import androidx.room.util.StringUtil;

public final class ProductsDaoImpl implements GpsbDao {
   public final AppDatabase database;
   /**
    * These five adapters differ only by kind, which picks the table and binding: pets, products,
    * rake counts, reminders and activity.
    */
   public final MultiEntityInsertionAdapter petInsertAdapter;
   public final MultiEntityInsertionAdapter productInsertAdapter;
   public final MultiEntityInsertionAdapter productRakeInsertAdapter;
   public final MultiEntityInsertionAdapter reminderInsertAdapter;
   public final MultiEntityInsertionAdapter productActivityInsertAdapter;
   /**
    * The number passed to each ProductUpdateQuery selects its statement; kind 9 is the one
    * updateProductDetails binds 22 values to.
    */
   public final ProductUpdateQuery updateProductStatement;
   public final ProductUpdateQuery productStatusStatement;
   public final ProductUpdateQuery productNameStatement;
   public final ProductUpdateQuery productCountStatement;
   public final ProductUpdateQuery productTimeStatement;
   public final ProductUpdateQuery productFlagStatement;
   public final ProductUpdateQuery productDeviceStatement;
   public final ProductUpdateQuery productFirmwareStatement;
   /** Sets the group of one stored product (kind 11), after the product is assigned to a group. */
   public final ProductUpdateQuery updateProductSettingStatement;
   /**
    * Field initializers run before the constructor body, so these converters exist by the time the
    * adapters that read them are created.
    */
   public final PsPetProfileDataConverter petProfileConverter = new PsPetProfileDataConverter();
   public final PsPetTagListConverter petTagListConverter = new PsPetTagListConverter();

   public ProductsDaoImpl(AppDatabase database) {
      super();
      this.database = database;
      // Each adapter receives this instance so that pet binding can reach petProfileConverter and
      // petTagListConverter.
      this.petInsertAdapter = new MultiEntityInsertionAdapter(this, database, 0);
      this.productInsertAdapter = new MultiEntityInsertionAdapter(this, database, 1);
      this.productRakeInsertAdapter = new MultiEntityInsertionAdapter(this, database, 2);
      this.reminderInsertAdapter = new MultiEntityInsertionAdapter(this, database, 3);
      this.productActivityInsertAdapter = new MultiEntityInsertionAdapter(this, database, 4);
      new ProductDeleteUpdateAdapter(database, 0);
      new ProductDeleteUpdateAdapter(database, 1);
      this.updateProductStatement = new ProductUpdateQuery(database, 9);
      this.productStatusStatement = new ProductUpdateQuery(database, 10);
      new ProductUpdateQuery(database, 0);
      this.productNameStatement = new ProductUpdateQuery(database, 1);
      new ProductUpdateQuery(database, 2);
      new ProductUpdateQuery(database, 3);
      this.productCountStatement = new ProductUpdateQuery(database, 4);
      this.productTimeStatement = new ProductUpdateQuery(database, 5);
      this.productFlagStatement = new ProductUpdateQuery(database, 6);
      this.productDeviceStatement = new ProductUpdateQuery(database, 7);
      this.productFirmwareStatement = new ProductUpdateQuery(database, 8);
      this.updateProductSettingStatement = new ProductUpdateQuery(database, 11);
   }

   /**
    * Deletes every products_table row whose thingName is not in the list, leaving only the listed
    * products. With three names the builder yields "DELETE FROM products_table WHERE thingName NOT
    * IN (?,?,?)" and the loop binds them at 1, 2 and 3.
    */
   public final void deleteProductsNotIn(ArrayList thingNames) {
      this.database.assertNotSuspendingTransaction();
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM products_table WHERE thingName NOT IN (");
      StringUtil.appendPlaceholders(builder, thingNames.size());
      // Compiled fresh on each call because the placeholder count depends on the list size, so no
      // shared statement can be reused here.
      SqlStatement statement = this.database.compileStatement(builder.append(")").toString());
      int index = 1;
      // Each element is cast to String as it is read; a non-String element throws
      // ClassCastException before the transaction begins.
      for (String thingName : (ArrayList<String>) thingNames) {
         statement.bindValue(index, thingName);
         index++;
      }

      // Only the execution runs inside the transaction, so a failing delete is rolled back by
      // endTransaction.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Goes through the kind 1 adapter, so a product whose key already exists replaces the stored
    * row.
    */
   public final void saveProduct(PsProduct product) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.productInsertAdapter.insert(product);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * All reminders are inserted in one transaction: if any insert throws, none are kept, and
    * within the list a later reminder with the same key replaces an earlier one.
    */
   public final void saveReminders(ArrayList reminders) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.reminderInsertAdapter.insertAll(reminders);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Returns the number of rows executeUpdateDelete changed, which is 0 when no product has this
    * thingName.
    */
   public final int updateProductDetails(String thingName, int numberOfPetsUsing, int numberOfLitterBoxes, String updatedAt, String groupId, String createdAt, String friendlyName, String sessionIdentifier, int rakeCount, int rakeDelayTime, String deviceStatus, String firmware, int rssi, String connectionStatus, long rakeCountTimeStamp, long rakeDelayTimeStamp, long deviceStatusTimeStamp, long firmwareTimeStamp, long rssiTimeStamp, long connectionStatusTimeStamp, int version, long timestamp) {
      this.database.assertNotSuspendingTransaction();
      SharedSqliteStatement query = this.updateProductStatement;
      SqlStatement statement = query.acquire();
      // The 21 column values are bound at indexes 1 to 21 in parameter order and thingName at 22;
      // these indexes have to match the placeholder order of the kind 9 query.
      statement.bindLong(1, numberOfPetsUsing);
      statement.bindLong(2, numberOfLitterBoxes);
      statement.bindValue(3, updatedAt);
      statement.bindValue(4, groupId);
      statement.bindValue(5, createdAt);
      statement.bindValue(6, friendlyName);
      statement.bindValue(7, sessionIdentifier);
      statement.bindLong(8, rakeCount);
      statement.bindLong(9, rakeDelayTime);
      statement.bindValue(10, deviceStatus);
      statement.bindValue(11, firmware);
      statement.bindLong(12, rssi);
      statement.bindValue(13, connectionStatus);
      statement.bindLong(14, rakeCountTimeStamp);
      statement.bindLong(15, rakeDelayTimeStamp);
      statement.bindLong(16, deviceStatusTimeStamp);
      statement.bindLong(17, firmwareTimeStamp);
      statement.bindLong(18, rssiTimeStamp);
      statement.bindLong(19, connectionStatusTimeStamp);
      statement.bindLong(20, (long)version);
      statement.bindLong(21, timestamp);
      statement.bindValue(22, thingName);
      int updated;
      // The outer finally releases the acquired statement even if beginTransaction or the update
      // throws.
      try {
         this.database.beginTransaction();
         try {
            updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         query.release(statement);
      }
      return updated;
   }
}
