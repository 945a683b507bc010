package statement;

import androidx.room.SharedSQLiteStatement;

import app.db.room.AppDatabase;

import sqlite.SqlStatement;

/**
 * A write statement that the database compiles once and shares between calls (Room's
 * SharedSQLiteStatement), handed out as SqlStatement.
 */
public abstract class SharedSqliteStatement extends SharedSQLiteStatement {
    public SharedSqliteStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public abstract String createQuery();

    @Override
    public SqlStatement acquire() {
        // The statement is compiled by AppDatabase.compileStatement, which hands out SqlStatement.
        return (SqlStatement) super.acquire();
    }
}
