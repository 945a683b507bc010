/*
 * Inserts PsCSDStandardOverride rows through an insertion adapter and deletes rows from
 * csd_standard by thing name. Each write asserts it is off the main thread and runs in its own
 * database transaction.
 */
package app.data.dao;

import net.rensatix.platform.data.models.prirobex.PsCSDStandardOverride;
import sqlite.SqlStatement;

import app.db.room.AppDatabase;
import app.util.UpdateAdapter;
import app.work.InsertionAdapter;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorModeConverter;

public final class CsdDoorModeDao implements CsdDoorModeDaoContract {
    public final AppDatabase __db;
    public final PsCSDDoorModeConverter __doorModeConverter = new PsCSDDoorModeConverter();
    public final InsertionAdapter __insertionAdapterOfCsdDoorMode;
    public final UpdateAdapter __preparedStmtOfUpdateDoorMode;

    public CsdDoorModeDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCsdDoorMode = new InsertionAdapter(this, __db, 11);
        this.__preparedStmtOfUpdateDoorMode = new UpdateAdapter(this, __db, 2);
    }

    @Override // app.data.dao.CsdDoorModeDaoContract
    public final void insert(final PsCSDStandardOverride override) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls
            // the insert back.
            __insertionAdapterOfCsdDoorMode.insert(override);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // app.data.dao.CsdDoorModeDaoContract
    public final void deleteByThingName(final String thingName) {
        __db.assertNotMainThread();
        // A new statement is compiled on each call and closed below; the adapters built in the
        // constructor are not used here.
        final SqlStatement _stmt = __db.compileStatement("DELETE FROM csd_standard WHERE thingName = ?");
        // Index 1 fills the single placeholder. Every row whose thingName matches is deleted, and
        // zero matches is not an error.
        _stmt.bindString(1, thingName);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The nested finally blocks close the statement even if endTransaction throws. Any
            // exception from closing it is swallowed.
            try {
                __db.endTransaction();
            } finally {
                try {
                    _stmt.close();
                } catch (final Exception ignored) {
                }
            }
        }
    }
}
