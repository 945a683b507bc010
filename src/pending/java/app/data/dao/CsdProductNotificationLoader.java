package app.data.dao;

import android.database.Cursor;

import app.db.room.QueryStatement;
import app.db.util.CursorQueries;

import java.util.concurrent.Callable;

import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification;

/**
 * Reads at most one csd_product_notification row for the given query and returns null when the
 * query yields no row.
 */
public final class CsdProductNotificationLoader implements Callable {
    public final CsdProductNotificationDao dao;
    public final QueryStatement query;

    public CsdProductNotificationLoader(CsdProductNotificationDao csdProductNotificationDao, QueryStatement queryStatement) {
        this.dao = csdProductNotificationDao;
        this.query = queryStatement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PsCSDProductNotification.Preferences preferences;
        PsCSDProductNotification notification = null;
        Cursor cursor = CursorQueries.query(this.dao.database, this.query);
        try {
            int thingNameIndex = com.bumptech.glide.d_2.o(cursor, "thingName");
            int sendPetActivityIndex = com.bumptech.glide.d_2.o(cursor, "sendPetActivityNotifications");
            int sendDoorErrorIndex = com.bumptech.glide.d_2.o(cursor, "sendDoorErrorNotifications");
            int sendDoorActivityIndex = com.bumptech.glide.d_2.o(cursor, "sendDoorActivityNotifications");
            int sendBatteryIndex = com.bumptech.glide.d_2.o(cursor, "sendBatteryNotifications");
            int sendDoorModeChangeIndex = com.bumptech.glide.d_2.o(cursor, "sendDoorModeChangeNotifications");
            int sendExtendedOfflineIndex = com.bumptech.glide.d_2.o(cursor, "sendExtendedOfflineNotifications");
            // Only the first row is used. Any extra rows are ignored.
            if (cursor.moveToFirst()) {
                String thingName = cursor.getString(thingNameIndex);
                // This mirrors the insert adapter: null preferences are stored as six NULL flags,
                // so an all-NULL row reads back as null. Otherwise each flag is an int where
                // nonzero means true.
                if (cursor.isNull(sendPetActivityIndex) && cursor.isNull(sendDoorErrorIndex) && cursor.isNull(sendDoorActivityIndex) && cursor.isNull(sendBatteryIndex) && cursor.isNull(sendDoorModeChangeIndex) && cursor.isNull(sendExtendedOfflineIndex)) {
                    preferences = null;
                } else {
                    // The argument order follows the column order: pet activity, door error, door
                    // activity, battery, door mode change, extended offline.
                    preferences = new PsCSDProductNotification.Preferences(cursor.getInt(sendPetActivityIndex) != 0, cursor.getInt(sendDoorErrorIndex) != 0, cursor.getInt(sendDoorActivityIndex) != 0, cursor.getInt(sendBatteryIndex) != 0, cursor.getInt(sendDoorModeChangeIndex) != 0, cursor.getInt(sendExtendedOfflineIndex) != 0);
                }
                notification = new PsCSDProductNotification(thingName, preferences);
            }
            return notification;
        } finally {
            // The cursor is closed even if a row fails to convert. The query is released in
            // finalize, not here.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
