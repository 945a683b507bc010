/*
 * Runs the dao's shared insertOperation statement once in a transaction, binding four settings
 * flags and a thing name. It hands the statement back to the dao in a finally block.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

public final class SettingsFlagsUpdate implements Callable<Object> {
    public final boolean einkDisplay;
    public final boolean enableGpsReporting;
    public final boolean fastReporting;
    public final boolean muted;
    public final String thingName;
    public final LteCollarDaoImpl dao;

    /**
     * The constructor takes the flags in the order they are bound, fastReporting through muted at
     * positions 1 to 4, which differs from the field declaration order.
     */
    public SettingsFlagsUpdate(LteCollarDaoImpl dao, boolean fastReporting, boolean einkDisplay, boolean enableGpsReporting, boolean muted, String thingName) {
        this.dao = dao;
        this.fastReporting = fastReporting;
        this.einkDisplay = einkDisplay;
        this.enableGpsReporting = enableGpsReporting;
        this.muted = muted;
        this.thingName = thingName;
    }

    @Override
    public final Object call() {
        LteCollarDaoImpl dao = this.dao;
        SharedSqliteStatement sharedSqliteStatement = dao.insertOperation;
        AppDatabase appDatabase = dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        // Each flag is bound as an integer, 1 for true and 0 for false. For example, fastReporting
        // false and muted true bind 0 at position 1 and 1 at position 4.
        statement.bindLong(1, (long) (this.fastReporting ? 1 : 0));
        statement.bindLong(2, (long) (this.einkDisplay ? 1 : 0));
        statement.bindLong(3, (long) (this.enableGpsReporting ? 1 : 0));
        statement.bindLong(4, (long) (this.muted ? 1 : 0));
        statement.bindString(5, this.thingName);
        try {
            appDatabase.beginTransaction();
            try {
                // If this throws, the success mark is skipped before endTransaction runs.
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
                return null;
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(statement);
        }
    }
}
