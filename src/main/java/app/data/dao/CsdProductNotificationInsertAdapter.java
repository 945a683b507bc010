/*
 * Maps a PsCSDProductNotification onto the seven placeholders of an INSERT OR REPLACE into
 * csd_product_notification. Index 1 gets the thing name. Indexes 2 to 7 get the six preference
 * flags as 0 or 1, or SQL NULL in every flag column when the object has no preferences. The loader
 * reads that all-NULL pattern back as null preferences, so the two classes must stay in step.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import app.db.room.EntityInsertionAdapter;
import sqlite.SqlStatement;

import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification;

public final class CsdProductNotificationInsertAdapter extends EntityInsertionAdapter {
    public CsdProductNotificationInsertAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase, kind);
    }

    @Override
    public String createQuery() {
        // The column order here fixes the parameter indexes used in bind, so adding or reordering
        // a column means renumbering every bind call.
        return "INSERT OR REPLACE INTO `csd_product_notification` (`thingName`,`sendPetActivityNotifications`,`sendDoorErrorNotifications`,`sendDoorActivityNotifications`,`sendBatteryNotifications`,`sendDoorModeChangeNotifications`,`sendExtendedOfflineNotifications`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SqlStatement sqlStatement, Object obj) {
        PsCSDProductNotification psCSDProductNotification = (PsCSDProductNotification) obj;
        sqlStatement.bindString(1, psCSDProductNotification.getThingName());
        PsCSDProductNotification.Preferences preferences = psCSDProductNotification.getPreferences();
        if (preferences != null) {
            // Each boolean is stored as 1 for true and 0 for false; for example,
            // sendBatteryNotifications true binds 1 at index 5.
            sqlStatement.bindLong(2, (long) (preferences.getSendPetActivityNotifications() ? 1 : 0));
            sqlStatement.bindLong(3, (long) (preferences.getSendDoorErrorNotifications() ? 1 : 0));
            sqlStatement.bindLong(4, (long) (preferences.getSendDoorActivityNotifications() ? 1 : 0));
            sqlStatement.bindLong(5, (long) (preferences.getSendBatteryNotifications() ? 1 : 0));
            sqlStatement.bindLong(6, (long) (preferences.getSendDoorModeChangeNotifications() ? 1 : 0));
            sqlStatement.bindLong(7, (long) (preferences.getSendExtendedOfflineNotifications() ? 1 : 0));
            // The early return keeps the NULL-binding branch below from overwriting the flags just
            // bound.
            return;
        }
        sqlStatement.bindNull(2);
        sqlStatement.bindNull(3);
        sqlStatement.bindNull(4);
        sqlStatement.bindNull(5);
        sqlStatement.bindNull(6);
        sqlStatement.bindNull(7);
    }
}
