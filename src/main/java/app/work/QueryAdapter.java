package app.work;

import app.data.dao.EmptyCompanionHolder;
import app.db.room.AppDatabase;

import statement.SharedSqliteStatement;

import sqlite.SqlStatement;

/**
 * Data access for selretra_schdule_table, the feeder's stored meal schedule. Reads go through
 * ActivityQueryTask, which maps the rows of this table.
 */
public final class QueryAdapter implements EmptyCompanionHolder {
    public final AppDatabase database;
    public final AppDatabase db;
    public final InsertionAdapter scheduleInsertAdapter;
    public final SharedSqliteStatement deleteScheduleStatement;

    /** The int is the decompiled default mask. */
    public QueryAdapter(AppDatabase database, int mask) {
        this.database = database;
        this.db = database;
        this.scheduleInsertAdapter = new InsertionAdapter(this, database, 6);
        this.deleteScheduleStatement = new SharedSqliteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM selretra_schdule_table WHERE thingName = ?";
            }
        };
    }

    /** Removes the stored schedule of one feeder in its own transaction. */
    public final void deleteSchedule(String thingName) {
        database.assertNotSuspendingTransaction();
        SqlStatement statement = deleteScheduleStatement.acquire();
        statement.bindString(1, thingName);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteScheduleStatement.release(statement);
        }
    }
}
