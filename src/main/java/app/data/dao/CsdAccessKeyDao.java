/*
 * Holds the database with one insertion adapter and one update adapter built over it. It exposes
 * the database and the insertion adapter a second time under other field names. It has no query or
 * write methods of its own.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import app.util.UpdateAdapter;
import app.work.InsertionAdapter;

public final class CsdAccessKeyDao implements CsdAccessKeyDaoContract {
    public final AppDatabase __db;
    public final InsertionAdapter __insertionAdapterOfCsdAccessKey;
    public final UpdateAdapter __preparedStmtOfUpdateAccessState;
    /** The database and insert adapter under the names BackgroundTask kind 24 (saving the preferences) reads. */
    public final AppDatabase database;
    public final InsertionAdapter insertionAdapter;

    public CsdAccessKeyDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCsdAccessKey = new InsertionAdapter(this, __db, 20);
        this.__preparedStmtOfUpdateAccessState = new UpdateAdapter(this, __db, 3);
        this.database = __db;
        this.insertionAdapter = this.__insertionAdapterOfCsdAccessKey;
    }
}
