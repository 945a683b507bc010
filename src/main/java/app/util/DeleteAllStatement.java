package app.util;

import app.db.room.AppDatabase;

import statement.SharedSqliteStatement;

/**
 * Empties the feeder products table (kind 4, the only kind the DAOs use).
 */
public final class DeleteAllStatement extends SharedSqliteStatement {
    public final Object dao;
    public final int kind;

    public DeleteAllStatement(Object dao, AppDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM selretra_products_table";
    }
}
