/*
 * Supplies the SQL for shared update and delete statements on the product tables, chosen by kind.
 * Every statement binds thingName as its last parameter, so callers bind the other values first
 * and then the thing name at the final position.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import app.db.room.AppDatabase;

public final class ProductUpdateQuery extends SharedSqliteStatement {
    public final int kind;

    public ProductUpdateQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Kind 0 binds six values: five settings, then thingName at position 6.
                return "UPDATE products_table SET friendlyName = ?, numberOfLitterBoxes = ?, numberOfPetsUsing = ?, rakeCount = ?, rakeDelayTime = ? WHERE thingName = ?";
            case 1:
                return "UPDATE products_table SET sendErrorNotifications = ?, sendReminderNotifications = ?, sendUnusualActivityNotifications = ?, sendExtendedOfflineNotifications = ?, sendLateTrayChangeNotifications = ? WHERE thingName = ?";
            case 2:
                return "UPDATE products_table SET rakeCount = ?, rakeDelayTime = ? WHERE thingName = ?";
            case 3:
                return "UPDATE products_table SET rakeCount = ? WHERE thingName = ?";
            case 4:
                return "UPDATE products_table SET rakeDelayTime = ? WHERE thingName = ?";
            case 5:
                // Unlike the other kinds, this one deletes from products_rake_table rather than
                // products_table.
                return "DELETE from products_rake_table WHERE thingName=?";
            case 6:
                // LIKE treats the bound value as a pattern, so % or _ in it matches more than one
                // thingName.
                return "DELETE FROM reminders_table WHERE thingName LIKE ?";
            case 7:
                return "DELETE FROM product_activity_table WHERE thingName LIKE ?";
            case 8:
                return "DELETE FROM products_table WHERE thingName= ?";
            case 9:
                // Binds 22 values: 21 columns in the listed order, then thingName at position 22.
                return "UPDATE products_table SET numberOfPetsUsing = ?, numberOfLitterBoxes = ?, updatedAt = ?, createdAt = ?, friendlyName = ?, sessionIdentifier = ?, productName = ?, rakeCount = ?, rakeDelayTime = ?, deviceStatus = ?, firmware = ?, rssi = ?, connectionStatus = ?, rakeCountTimeStamp = ?, rakeDelayTimeStamp = ?, deviceStatusTimeStamp = ?, firmwareTimeStamp = ?, rssiTimeStamp = ?, connectionStatusTimeStamp = ?, version = ?, timestamp = ? WHERE thingName = ?";
            case 11:
                // The group a litter box was assigned to (ThingAssignmentConsumer).
                return "UPDATE products_table SET groupId = ? WHERE thingName = ?";
            // Kind 10 has no case of its own, so it and any other unlisted kind update
            // friendlyName, numberOfLitterBoxes and numberOfPetsUsing, with thingName at position
            // 4.
            default:
                return "UPDATE products_table SET friendlyName = ?, numberOfLitterBoxes = ?, numberOfPetsUsing = ? WHERE thingName = ?";
        }
    }
}
