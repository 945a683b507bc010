/*
 * Runs a prepared statement held by a DeleteAllStatement inside a database transaction. It first
 * asserts the caller is off the main thread, and it always hands the statement back to its holder
 * afterwards. The insertion adapter and both database fields are set up by the constructor.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import app.util.DeleteAllStatement;
import app.work.InsertionAdapter;
import net.rensatix.platform.data.database.PsDatabase;
import sqlite.SqlStatement;

@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public final class CsdProductDaoImpl implements SelreTraProductDao {

    // Holds the same object as the database field below, because the constructor assigns one
    // argument to both.
    public final AppDatabase __db;

    public final InsertionAdapter __insertionAdapterOfCSDProduct;
    public final DeleteAllStatement __preparedStmtOfDeleteAll;
    /** The database under the name the feeder view model's product queries read. */
    public final AppDatabase database;
    public CsdProductDaoImpl(final PsDatabase __db) {
        this.__db = __db;
        this.database = __db;
        this.__insertionAdapterOfCSDProduct = new InsertionAdapter(this, __db, 28);
        this.__preparedStmtOfDeleteAll = new DeleteAllStatement(this, __db, 4);
    }

    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back to its holder even if beginning, running or ending the transaction throws.
    // setTransactionSuccessful is reached only when executeUpdateDelete returns normally, so
    // endTransaction commits nothing after a failed delete.
    public final void deleteAll() {
        __db.assertNotMainThread();
        final SqlStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
