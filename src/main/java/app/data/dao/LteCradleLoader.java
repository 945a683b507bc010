/*
 * Rebuilds PsLteCradle objects from lte_cradle rows for use as a Callable. Both branches run the
 * query through CursorQueries, resolve the same ten column positions by name, decode each row the
 * same way and close the cursor in a finally; they differ only in how many rows they keep. Product
 * type text goes through LteCradleDao.toProductType, connected collar JSON goes through
 * PsLteConnectedCollarConverter, and the four preferences_ columns are folded back into one
 * PsLteCradlePreferences. call never releases the query statement; finalize does.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.db.room.QueryStatement;
import app.db.util.CursorQueries;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollar;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollarConverter;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradlePreferences;

// Runs a cradle query: kind 0 reads every row into a list, any other kind reads only the first row (or null).
public final class LteCradleLoader implements Callable {
    /**
     * This selects the branch in call; getAllCradles passes 0 to get the list branch.
     */
    public final int kind;
    /**
     * This is bound by the caller, and because call does not release it, the same query can run on
     * every call until finalize.
     */
    public final QueryStatement query;
    /**
     * Only its database field is read here; toProductType is reached statically.
     */
    public final LteCradleDao dao;

    public LteCradleLoader(LteCradleDao lteCradleDao, QueryStatement queryStatement, int kind) {
        this.kind = kind;
        this.dao = lteCradleDao;
        this.query = queryStatement;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        QueryStatement queryStatement = this.query;
        LteCradleDao lteCradleDao = this.dao;
        switch (i) {
            case 0: {
                // This runs the query with whatever arguments the caller bound, and the matching
                // finally closes the cursor on every path out of the branch.
                final Cursor cursor = CursorQueries.query(lteCradleDao.database, queryStatement);
                try {
                    // Any of these ten lookups throws before a row is read if the result lacks
                    // that column.
                    final int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    final int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    final int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    final int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    final int rssiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
                    final int connectedCollarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectedCollar");
                    // These four prefixed columns together hold one PsLteCradlePreferences,
                    // rebuilt below.
                    final int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_friendlyName");
                    final int sendErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendErrorNotifications");
                    final int sendExtendedOfflineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendExtendedOfflineNotifications");
                    final int sendLowBatteryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendLowBatteryNotifications");
                    // The list is presized to the row count, so an empty table gives an empty
                    // list, not null.
                    final ArrayList<PsLteCradle> list = new ArrayList<PsLteCradle>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String thingName = cursor.getString(thingNameIndex);
                        // An unrecognised productType aborts the whole read with
                        // IllegalArgumentException instead of skipping that row.
                        final PsProductType productType = LteCradleDao.toProductType(cursor.getString(productTypeIndex));
                        final String connectionStatus = cursor.getString(connectionStatusIndex);
                        String firmwareVersion;
                        // The firmware version may be NULL, and it is kept as null rather than
                        // read as a string.
                        if (cursor.isNull(firmwareVersionIndex)) {
                            firmwareVersion = null;
                        } else {
                            firmwareVersion = cursor.getString(firmwareVersionIndex);
                        }
                        // The rssi column is read as a plain int with no NULL check.
                        final int rssi = cursor.getInt(rssiIndex);
                        String connectedCollarJson;
                        if (cursor.isNull(connectedCollarIndex)) {
                            connectedCollarJson = null;
                        } else {
                            connectedCollarJson = cursor.getString(connectedCollarIndex);
                        }
                        // The converter receives null when connectedCollar is NULL, and the result
                        // is whatever it returns for null.
                        final PsLteConnectedCollar connectedCollar = PsLteConnectedCollarConverter.INSTANCE.toConnectedCollar(connectedCollarJson);
                        PsLteCradlePreferences psLteCradlePreferences;
                        // Preferences are null only when all four columns are NULL. For example, a
                        // row with friendlyName "Kitchen" and flags 1, 0, 0 gives the name
                        // Kitchen, error notifications true, and extended-offline and low-battery
                        // notifications false.
                        if (cursor.isNull(friendlyNameIndex) && cursor.isNull(sendErrorIndex) && cursor.isNull(sendExtendedOfflineIndex) && cursor.isNull(sendLowBatteryIndex)) {
                            psLteCradlePreferences = null;
                        } else {
                            String friendlyName;
                            // The friendly name can be NULL on its own even when the flags are
                            // stored, and it stays null in the rebuilt preferences.
                            if (cursor.isNull(friendlyNameIndex)) {
                                friendlyName = null;
                            } else {
                                friendlyName = cursor.getString(friendlyNameIndex);
                            }
                            psLteCradlePreferences = new PsLteCradlePreferences(friendlyName, cursor.getInt(sendErrorIndex) != 0, cursor.getInt(sendExtendedOfflineIndex) != 0, cursor.getInt(sendLowBatteryIndex) != 0);
                        }
                        // The constructor order differs from the column order: preferences come
                        // before rssi, and the connected collar comes last.
                        list.add(new PsLteCradle(thingName, productType, connectionStatus, firmwareVersion, psLteCradlePreferences, rssi, connectedCollar));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Any kind other than 0 decodes a single row with the same rules as the list branch.
            default: {
                final Cursor cursor = CursorQueries.query(lteCradleDao.database, queryStatement);
                try {
                    final int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    final int productTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    final int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    final int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    final int rssiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
                    final int connectedCollarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectedCollar");
                    final int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_friendlyName");
                    final int sendErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendErrorNotifications");
                    final int sendExtendedOfflineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendExtendedOfflineNotifications");
                    final int sendLowBatteryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendLowBatteryNotifications");
                    PsLteCradle psLteCradle;
                    // Only the first row is read, so rows after it are ignored, and an empty
                    // result gives null instead of throwing.
                    if (cursor.moveToFirst()) {
                        final String thingName = cursor.getString(thingNameIndex);
                        final PsProductType productType = LteCradleDao.toProductType(cursor.getString(productTypeIndex));
                        final String connectionStatus = cursor.getString(connectionStatusIndex);
                        String firmwareVersion;
                        if (cursor.isNull(firmwareVersionIndex)) {
                            firmwareVersion = null;
                        } else {
                            firmwareVersion = cursor.getString(firmwareVersionIndex);
                        }
                        final int rssi = cursor.getInt(rssiIndex);
                        String connectedCollarJson;
                        if (cursor.isNull(connectedCollarIndex)) {
                            connectedCollarJson = null;
                        } else {
                            connectedCollarJson = cursor.getString(connectedCollarIndex);
                        }
                        final PsLteConnectedCollar connectedCollar = PsLteConnectedCollarConverter.INSTANCE.toConnectedCollar(connectedCollarJson);
                        PsLteCradlePreferences psLteCradlePreferences;
                        // This applies the same all-NULL rule as the list branch, so the two
                        // branches return equal objects for the same row.
                        if (cursor.isNull(friendlyNameIndex) && cursor.isNull(sendErrorIndex) && cursor.isNull(sendExtendedOfflineIndex) && cursor.isNull(sendLowBatteryIndex)) {
                            psLteCradlePreferences = null;
                        } else {
                            String friendlyName;
                            if (cursor.isNull(friendlyNameIndex)) {
                                friendlyName = null;
                            } else {
                                friendlyName = cursor.getString(friendlyNameIndex);
                            }
                            psLteCradlePreferences = new PsLteCradlePreferences(friendlyName, cursor.getInt(sendErrorIndex) != 0, cursor.getInt(sendExtendedOfflineIndex) != 0, cursor.getInt(sendLowBatteryIndex) != 0);
                        }
                        psLteCradle = new PsLteCradle(thingName, productType, connectionStatus, firmwareVersion, psLteCradlePreferences, rssi, connectedCollar);
                    } else {
                        psLteCradle = null;
                    }
                    return psLteCradle;
                } finally {
                    // The cursor is closed even when toProductType or a converter throws during
                    // decoding.
                    cursor.close();
                }
            }
        }
    }

    /**
     * The garbage collector calls this at most once, at no fixed time, so the query stays acquired
     * while the loader is reachable.
     */
    @Override
    public final void finalize() {
        final int kind = this.kind;
        final QueryStatement query = this.query;
        // Both kinds release the query in the same way; the switch only mirrors the kind split in
        // call.
        switch (kind) {
            case 0:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
