/*
 * Forwards each SupportSQLiteStatement call unchanged to the wrapped statement, adding only
 * bindValue as a text bind; SharedSqliteStatement casts the statements Room acquires to this type.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled write statement, handing on to the SupportSQLiteStatement it wraps. bindValue is
 * the DAOs' name for binding a text value.
 */
public final class SqlStatement implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Same as bindString; indexes start at 1, as SQLite bind parameters do.
     */
    public void bindValue(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns how many rows the UPDATE or DELETE changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the new row's id, or -1 when the insert failed.
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        // Closes the wrapped statement; neither the wrapper nor the wrapped statement can be used
        // afterwards.
        statement.close();
    }
}
