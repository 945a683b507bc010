/*
 * Binds one entity object to an INSERT OR REPLACE statement for one of five tables, with the table
 * and entity type chosen by kind. createQuery gives the SQL text, and bind fills its placeholders
 * at positions 1 to n in exactly the column order that text lists for the same kind. Pet rows rely
 * on converters held by the owning ProductsDaoImpl to turn the profile and tag list into single
 * column values. Booleans are stored as 1 or 0, and absent pet timestamps become SQL NULL.
 */
package app.data.dao;

import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetTag;
import net.rensatix.platform.data.models.belnelix.PsModelReminder;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductActivity;
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount;

import sqlite.SqlStatement;
import app.db.room.AppDatabase;
import app.db.room.EntityInsertionAdapter;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    // Selects the entity type and table this adapter writes: 0 pets, 1 products, 2 rake counts, 3 reminders, else activity
    public final int kind;
    /**
     * Source of petProfileConverter and petTagListConverter for kind 0; the other kinds never read
     * it.
     */
    public final ProductsDaoImpl dao;

    public MultiEntityInsertionAdapter(ProductsDaoImpl dao, AppDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * The value has to be the entity type for this kind, or the cast throws ClassCastException;
     * for example kind 2 expects a PsProductRakeCount and fills date, thingName and value at 1 to
     * 3.
     */
    @Override
    public final void bind(SqlStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                PsModelPet entity = (PsModelPet) value;
                statement.bindValue(1, entity.getPetId());
                statement.bindValue(2, entity.getGroupId());
                // The profile object is converted to one column value through the DAO's converter
                // before binding.
                statement.bindValue(3, this.dao.petProfileConverter.fromPetProfile(entity.getProfile()));
                // createdAt and updatedAt are checked for null and bound with bindNull when
                // absent.
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindValue(4, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindValue(5, entity.getUpdatedAt());
                }
                List<PsPetTag> tags = entity.getTags();
                // The whole tag list goes into the single tags column after conversion.
                statement.bindValue(6, this.dao.petTagListConverter.fromPetTag(tags));
                return;
            case 1:
                PsProduct entity2 = (PsProduct) value;
                statement.bindValue(1, entity2.getThingName());
                // Counts and timestamps go through bindLong, and each of the five notification
                // flags is written as 1 or 0.
                statement.bindLong(2, entity2.getNumberOfPetsUsing());
                statement.bindLong(3, entity2.getNumberOfLitterBoxes());
                statement.bindLong(4, (entity2.getSendErrorNotifications() ? 1 : 0));
                statement.bindLong(5, (entity2.getSendUnusualActivityNotifications() ? 1 : 0));
                statement.bindLong(6, (entity2.getSendLateTrayChangeNotifications() ? 1 : 0));
                statement.bindLong(7, (entity2.getSendExtendedOfflineNotifications() ? 1 : 0));
                statement.bindValue(8, entity2.getUpdatedAt());
                statement.bindValue(9, entity2.getGroupId());
                statement.bindValue(10, entity2.getCreatedAt());
                statement.bindValue(11, entity2.getFriendlyName());
                statement.bindValue(12, entity2.getSessionIdentifier());
                statement.bindLong(13, (entity2.getSendReminderNotifications() ? 1 : 0));
                statement.bindValue(14, entity2.getProductName());
                statement.bindLong(15, entity2.getRakeCount());
                statement.bindLong(16, entity2.getRakeDelayTime());
                statement.bindValue(17, entity2.getDeviceStatus());
                statement.bindValue(18, entity2.getFirmware());
                statement.bindLong(19, entity2.getRssi());
                statement.bindValue(20, entity2.getConnectionStatus());
                statement.bindLong(21, entity2.getRakeCountTimeStamp());
                statement.bindLong(22, entity2.getRakeDelayTimeStamp());
                statement.bindLong(23, entity2.getDeviceStatusTimeStamp());
                statement.bindLong(24, entity2.getFirmwareTimeStamp());
                statement.bindLong(25, entity2.getRssiTimeStamp());
                statement.bindLong(26, entity2.getConnectionStatusTimeStamp());
                statement.bindLong(27, entity2.getVersion());
                // These 28 bindings match the 28 columns and placeholders of the products query;
                // adding a column means changing both places and the full update in
                // ProductDeleteUpdateAdapter.
                statement.bindLong(28, entity2.getTimestamp());
                return;
            case 2:
                PsProductRakeCount entity3 = (PsProductRakeCount) value;
                statement.bindValue(1, entity3.getDate());
                statement.bindValue(2, entity3.getThingName());
                statement.bindLong(3, entity3.getValue());
                return;
            case 3:
                PsModelReminder entity4 = (PsModelReminder) value;
                // thingNameReminderType comes first, matching the column order of reminders_table
                // in createQuery.
                statement.bindValue(1, entity4.getThingNameReminderType());
                statement.bindValue(2, entity4.getThingName());
                statement.bindLong(3, entity4.getCounter());
                statement.bindValue(4, entity4.getNextExecution());
                statement.bindValue(5, entity4.getReminderType());
                statement.bindValue(6, entity4.getStatus());
                statement.bindValue(7, entity4.getCounterType());
                statement.bindValue(8, entity4.getTime());
                statement.bindValue(9, entity4.getReminderPeriod());
                // paused is stored as 1 or 0.
                statement.bindLong(10, (entity4.getPaused() ? 1 : 0));
                return;
            // Any kind other than 0 to 3 is treated as product activity; ProductsDaoImpl uses 4.
            default:
                PsProductActivity entity5 = (PsProductActivity) value;
                statement.bindValue(1, entity5.getTimestamp());
                statement.bindLong(2, entity5.getOfflineRakeCount());
                statement.bindLong(3, entity5.getRssi());
                statement.bindLong(4, entity5.getTicks());
                statement.bindLong(5, entity5.getBoots());
                statement.bindValue(6, entity5.getFirmware());
                statement.bindLong(7, entity5.getBootReason());
                statement.bindValue(8, entity5.getCode());
                statement.bindValue(9, entity5.getThingName());
                return;
        }
    }

    /**
     * Under SQLite's REPLACE rule a row that clashes on a primary or unique key is deleted before
     * the new one is inserted, so saving the same key twice keeps only the latest values.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `pets_table` (`petId`,`groupId`,`profile`,`createdAt`,`updatedAt`,`tags`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `products_table` (`thingName`,`numberOfPetsUsing`,`numberOfLitterBoxes`,`sendErrorNotifications`,`sendUnusualActivityNotifications`,`sendLateTrayChangeNotifications`,`sendExtendedOfflineNotifications`,`updatedAt`,`groupId`,`createdAt`,`friendlyName`,`sessionIdentifier`,`sendReminderNotifications`,`productName`,`rakeCount`,`rakeDelayTime`,`deviceStatus`,`firmware`,`rssi`,`connectionStatus`,`rakeCountTimeStamp`,`rakeDelayTimeStamp`,`deviceStatusTimeStamp`,`firmwareTimeStamp`,`rssiTimeStamp`,`connectionStatusTimeStamp`,`version`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `products_rake_table` (`date`,`thingName`,`value`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `reminders_table` (`thingNameReminderType`,`thingName`,`counter`,`nextExecution`,`reminderType`,`status`,`counterType`,`time`,`reminderPeriod`,`paused`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `product_activity_table` (`timestamp`,`offlineRakeCount`,`rssi`,`ticks`,`boots`,`firmware`,`bootReason`,`code`,`thingName`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }
}
