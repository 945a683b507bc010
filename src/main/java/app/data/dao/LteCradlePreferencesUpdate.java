/*
 * Updates the three notification flags of one LTE cradle, as a Callable. It binds the flags as 0
 * or 1 into the dao's kind 1 statement and runs it inside a transaction. The pooled statement is
 * returned in the outer finally, and call yields null on success.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import app.db.room.AppDatabase;
import sqlite.SqlStatement;

import java.util.concurrent.Callable;

public final class LteCradlePreferencesUpdate implements Callable {
    public final LteCradleDao dao;
    public final boolean sendErrorNotifications;
    public final boolean sendExtendedOfflineNotifications;
    public final boolean sendLowBatteryNotifications;
    public final String thingName;

    public LteCradlePreferencesUpdate(LteCradleDao lteCradleDao, boolean sendErrorNotifications, boolean sendExtendedOfflineNotifications, boolean sendLowBatteryNotifications, String thingName) {
        this.dao = lteCradleDao;
        this.sendErrorNotifications = sendErrorNotifications;
        this.sendExtendedOfflineNotifications = sendExtendedOfflineNotifications;
        this.sendLowBatteryNotifications = sendLowBatteryNotifications;
        this.thingName = thingName;
    }

    @Override
    public final Object call() {
        // This is kind 1 of LteCradleStatement, the UPDATE of the three preferences_ flag columns.
        SharedSqliteStatement sharedSqliteStatement = this.dao.updatePreferencesStatement;
        AppDatabase appDatabase = this.dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        // The indexes follow the SET order of the kind 1 UPDATE; for example, error true, offline
        // false and low battery true bind 1, 0, 1, with the thing name at index 4.
        statement.bindLong(1, (long) (this.sendErrorNotifications ? 1 : 0));
        statement.bindLong(2, (long) (this.sendExtendedOfflineNotifications ? 1 : 0));
        statement.bindLong(3, (long) (this.sendLowBatteryNotifications ? 1 : 0));
        statement.bindString(4, this.thingName);
        try {
            appDatabase.beginTransaction();
            try {
                // If no row has this thing name, nothing changes and the transaction still
                // commits.
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
                // Returning inside the try still runs endTransaction and release before the caller
                // gets null.
                return null;
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(statement);
        }
    }
}
