/*
 * Stores LTE cradles in the lte_cradle table and exposes them as a stream. Pooled statements of
 * LteCradleStatement kinds 0 to 3 handle the friendly-name update, the preferences update, a
 * single delete and a full delete. deleteAll and LteCradlePreferencesUpdate acquire a statement,
 * bind it and run it inside a transaction. Reads go through LteCradleLoader, which turns the
 * stored productType text back into a PsProductType with toProductType.
 */
package app.data.dao;

import app.db.room.QueryStatement;
import app.error.QueryObservables;

import io.reactivex.rxjava3.core.Observable;

import app.db.room.AppDatabase;
import sqlite.SqlStatement;
import app.work.InsertionAdapter;

import net.rensatix.platform.data.models.PsProductType;

public final class LteCradleDao implements DefaultsHolder {
    public final AppDatabase database;
    /** The database under the name the cradle details view model reads. */
    public final AppDatabase db;
    public final InsertionAdapter cradleInsertAdapter;
    /**
     * Kind 0 binds the new name at index 1 and the thing name at index 2.
     */
    public final LteCradleStatement updateFriendlyNameStatement;
    /**
     * Kind 1 is bound by LteCradlePreferencesUpdate: three 0 or 1 flags at indexes 1 to 3, then
     * the thing name at 4.
     */
    public final LteCradleStatement updatePreferencesStatement;
    /**
     * Kind 2 deletes one cradle by thing name.
     */
    public final LteCradleStatement deleteCradleStatement;
    public final LteCradleStatement deleteAllCradlesStatement;

    public LteCradleDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.db = appDatabase;
        cradleInsertAdapter = new InsertionAdapter(this, appDatabase, 18);
        updateFriendlyNameStatement = new LteCradleStatement(appDatabase, 0);
        updatePreferencesStatement = new LteCradleStatement(appDatabase, 1);
        deleteCradleStatement = new LteCradleStatement(appDatabase, 2);
        deleteAllCradlesStatement = new LteCradleStatement(appDatabase, 3);
    }

    /**
     * Matches the exact, case-sensitive constant name; for example, "GPSLTE_2_BASE" gives
     * GPSLTE_2_BASE, while "gpslte" or any other unlisted text throws IllegalArgumentException. A
     * null value throws NullPointerException from the string switch itself.
     */
    public static PsProductType toProductType(String value) {
        switch (value) {
            case "GPSLTE":
                return PsProductType.GPSLTE;
            case "GPSBASIC":
                return PsProductType.GPSBASIC;
            case "PRISANO":
                return PsProductType.PRISANO;
            case "SELRETRA":
                return PsProductType.SELRETRA;
            case "PELVETEC":
                return PsProductType.PELVETEC;
            case "BELNELIX":
                return PsProductType.BELNELIX;
            case "GPSLTE_2_BASE":
                return PsProductType.GPSLTE_2_BASE;
            case "TORSAVO":
                return PsProductType.TORSAVO;
            case "GPSLTE_COLLAR":
                return PsProductType.GPSLTE_COLLAR;
            case "FENBENO":
                return PsProductType.FENBENO;
            case "GPSLTE_2_COLLAR":
                return PsProductType.GPSLTE_2_COLLAR;
            case "UNKNOWN":
                return PsProductType.UNKNOWN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    public final void deleteAll() {
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        LteCradleStatement lteCradleStatement = this.deleteAllCradlesStatement;
        // The shared statement is returned in the outer finally, even if the delete or the
        // transaction fails.
        SqlStatement statement = lteCradleStatement.acquire();
        try {
            appDatabase.beginTransaction();
            try {
                // This empties lte_cradle; an already empty table is not an error.
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            lteCradleStatement.release(statement);
        }
    }

    /** Emits the stored cradles now and again after each change of lte_cradle. */
    @Override // app.data.dao.DefaultsHolder
    public final Observable getAllCradles() {
        // Kind 0 makes the loader collect every row into a list, and the query is acquired with
        // zero argument slots because it has no placeholders. A new loader and statement are built
        // on each call.
        return QueryObservables.create(database, new String[]{"lte_cradle"}, new LteCradleLoader(this, QueryStatement.acquire(0, "SELECT * FROM lte_cradle"), 0));
    }
}
