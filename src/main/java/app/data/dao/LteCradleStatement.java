/*
 * Holds the SQL for the pooled update and delete statements on lte_cradle, picked by kind: 0 and 1
 * update one cradle, 2 deletes one, and any other value clears the table.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import app.db.room.AppDatabase;

public final class LteCradleStatement extends SharedSqliteStatement {
    public final int kind;

    public LteCradleStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                // This changes only the friendly name column and leaves the three notification
                // flags as they are.
                return "UPDATE lte_cradle SET preferences_friendlyName = ? WHERE thingName = ?";
            case 1:
                // Each flag column is set from its own placeholder in this order, and the thing
                // name is last, at index 4.
                return "UPDATE lte_cradle SET preferences_sendErrorNotifications= ?, preferences_sendExtendedOfflineNotifications= ?, preferences_sendLowBatteryNotifications= ? WHERE thingName = ?";
            case 2:
                return "DELETE FROM lte_cradle WHERE thingName = ?";
            default:
                // Kind 3, and any kind not matched above, deletes every cradle.
                return "DELETE FROM lte_cradle";
        }
    }
}
