package app.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Executor;

import sqlite.SqlStatement;

/**
 * The app's Room database base: PsDatabase extends it and the DAOs hold it. It hands on to
 * androidx.room.RoomDatabase and adds the forms the DAOs read: the tracker as
 * app.db.room.InvalidationTracker, the query executor, and statements as SqlStatement.
 */
public abstract class AppDatabase extends RoomDatabase {
    public final InvalidationTracker invalidationTracker = (InvalidationTracker) getInvalidationTracker();
    public Executor internalQueryExecutor;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.internalQueryExecutor = getQueryExecutor();
    }

    /** Called by the schema delegate once the database file is open. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(super.compileStatement(sql));
    }
}
