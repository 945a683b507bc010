/*
 * Reads at most one CSD product notification from a caller-prepared query and rebuilds it, for use
 * as a Callable. Column positions are looked up by name, only the first row is read, and the
 * cursor is closed whether decoding succeeds or throws. The query statement is not released after
 * call but only when the loader is finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.db.room.QueryStatement;
import app.db.util.CursorQueries;

import java.util.concurrent.Callable;

import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification;

public final class CsdProductNotificationLoader implements Callable {
    public final CsdProductNotificationDao dao;
    /**
     * Owned by this loader from construction on; call never releases it, so the same bound query
     * can run on every call until finalize.
     */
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
            // Fails before any row is read if the result lacks any of these seven columns.
            int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int sendPetActivityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendPetActivityNotifications");
            int sendDoorErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendDoorErrorNotifications");
            int sendDoorActivityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendDoorActivityNotifications");
            int sendBatteryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendBatteryNotifications");
            int sendDoorModeChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendDoorModeChangeNotifications");
            int sendExtendedOfflineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendExtendedOfflineNotifications");
            // An empty result leaves notification null, so call returns null rather than throwing.
            if (cursor.moveToFirst()) {
                String thingName = cursor.getString(thingNameIndex);
                // Preferences are treated as absent only when all six flag columns are NULL, which
                // matches what the insert adapter binds when preferences are null.
                if (cursor.isNull(sendPetActivityIndex) && cursor.isNull(sendDoorErrorIndex) && cursor.isNull(sendDoorActivityIndex) && cursor.isNull(sendBatteryIndex) && cursor.isNull(sendDoorModeChangeIndex) && cursor.isNull(sendExtendedOfflineIndex)) {
                    preferences = null;
                } else {
                    // Each flag is true only when its stored integer is nonzero, so a stored 1
                    // gives true and 0 gives false.
                    preferences = new PsCSDProductNotification.Preferences(cursor.getInt(sendPetActivityIndex) != 0, cursor.getInt(sendDoorErrorIndex) != 0, cursor.getInt(sendDoorActivityIndex) != 0, cursor.getInt(sendBatteryIndex) != 0, cursor.getInt(sendDoorModeChangeIndex) != 0, cursor.getInt(sendExtendedOfflineIndex) != 0);
                }
                notification = new PsCSDProductNotification(thingName, preferences);
            }
            return notification;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // This runs when the garbage collector finalizes the loader, not at a set time, so the
        // statement stays acquired for as long as the loader is reachable.
        this.query.release();
    }
}
