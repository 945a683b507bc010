package app.db.room;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled Room query with its bound arguments; the DAOs read their rows through it.
 */
public final class QueryStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
    public final RoomSQLiteQuery query;

    private QueryStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** A statement for sql with argCount arguments to bind (1-based). */
    public static QueryStatement acquire(int argCount, String sql) {
        return new QueryStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public static QueryStatement create(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    public static QueryStatement b(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }

    /** Returns the statement to Room's pool; it must not be used afterwards. */
    public void release() {
        query.release();
    }
}
