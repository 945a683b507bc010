/*
 * Runs the dao's shared updateOperation statement once in a transaction, binding a flag, a
 * timestamp and a thing name. It then hands the statement back to the dao in a finally block, even
 * when the update throws.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

public final class FlagAndTimestampUpdate implements Callable<Object> {
    public final boolean flag;
    public final long timestamp;
    public final String thingName;
    public final LteCollarDaoImpl dao;

    public FlagAndTimestampUpdate(LteCollarDaoImpl dao, boolean flag, long timestamp, String thingName) {
        this.dao = dao;
        this.flag = flag;
        this.timestamp = timestamp;
        this.thingName = thingName;
    }

    @Override
    public final Object call() {
        LteCollarDaoImpl dao = this.dao;
        SharedSqliteStatement sharedSqliteStatement = dao.updateOperation;
        AppDatabase appDatabase = dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        // The flag is stored as an integer: true binds 1 and false binds 0.
        statement.bindLong(1, (long) (this.flag ? 1 : 0));
        statement.bindLong(2, this.timestamp);
        statement.bindString(3, this.thingName);
        try {
            appDatabase.beginTransaction();
            try {
                // setTransactionSuccessful is skipped if this throws, so endTransaction closes the
                // transaction without the success mark.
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
