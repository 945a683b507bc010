/*
 * Runs the dao's shared deleteOperation statement once inside a database transaction. It binds a
 * row count, a fixed zero offset, a start value and a thing name, in that order. The statement is
 * borrowed from the dao's SharedSqliteStatement and handed back in a finally block, whether or not
 * the update succeeded.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

public final class ActivityInsertTask implements Callable<Object> {
    public final int count;
    public final int offset;
    public final long start;
    public final String thingName;
    public final LteCollarDaoImpl dao;

    public ActivityInsertTask(LteCollarDaoImpl dao, int count, long start, String thingName) {
        this.dao = dao;
        this.count = count;
        // Offset is never a constructor argument, so parameter 2 is always bound as 0.
        this.offset = 0;
        this.start = start;
        this.thingName = thingName;
    }

    @Override
    public final Object call() {
        LteCollarDaoImpl dao = this.dao;
        SharedSqliteStatement sharedSqliteStatement = dao.deleteOperation;
        AppDatabase appDatabase = dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        statement.bindLong(1, (long) this.count);
        statement.bindLong(2, this.offset);
        statement.bindLong(3, this.start);
        statement.bindString(4, this.thingName);
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only when executeUpdateDelete returns normally; if it throws,
                // endTransaction still runs but without the success mark.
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
