/*
 * Stores PsCSDSmartOverride rows and rewrites an access state value through a reusable prepared
 * statement. Each write asserts it is off the main thread and commits in its own transaction, so a
 * failure rolls back only that write.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import sqlite.SqlStatement;
import app.util.UpdateAdapter;
import app.work.InsertionAdapter;

import net.rensatix.platform.data.models.prirobex.PsCSDAccessTypeConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride;

public final class CsdSmartOverrideDao implements CsdSmartOverrideDaoContract {
    public final AppDatabase __db;
    public final PsCSDAccessTypeConverter __psAccessTypeConverter = new PsCSDAccessTypeConverter();
    public final InsertionAdapter __insertionAdapterOfPsCSDSmartOverride;
    public final UpdateAdapter __preparedStmtOfUpdateAccessState;

    public CsdSmartOverrideDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPsCSDSmartOverride = new InsertionAdapter(this, __db, 10);
        this.__preparedStmtOfUpdateAccessState = new UpdateAdapter(this, __db, 1);
    }

    public final void insertSmartOverride(final PsCSDSmartOverride override) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPsCSDSmartOverride.insert(override);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void updateAccessState(final String accessState) {
        __db.assertNotMainThread();
        // The statement is borrowed from the adapter and must be given back. The outer finally
        // releases it even if the transaction cannot start or the update throws.
        final SqlStatement _stmt = __preparedStmtOfUpdateAccessState.acquire();
        // The value is bound to the statement's first placeholder before the transaction begins.
        _stmt.bindString(1, accessState);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateAccessState.release(_stmt);
        }
    }

    /** The insert under the name the schedule mapper calls. */
    public final void insert(final PsCSDSmartOverride override) {
        // Delegates, so both method names share one transactional insert path.
        insertSmartOverride(override);
    }
}
