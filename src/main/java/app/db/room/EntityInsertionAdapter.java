package app.db.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqlStatement;

/**
 * Room's entity adapter, binding into SqlStatement. The same shape serves inserts and the
 * delete or update adapters: the statement createQuery gives is run once per entity.
 */
public abstract class EntityInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /** 1 for an insert adapter, 0 for a delete or update one. */
    public final int mode;

    public EntityInsertionAdapter(AppDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object value);

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object value) {
        // The statements are compiled by AppDatabase.compileStatement, which hands out SqlStatement.
        bind((SqlStatement) statement, value);
    }

    public final void insertAll(Iterable<?> values) {
        insert(values);
    }

    /** insert(entity) under the short name the compiled DAOs call (ProductDao, ProductResponseHandler). */
    public final void E(Object value) {
        insert(value);
    }
}
