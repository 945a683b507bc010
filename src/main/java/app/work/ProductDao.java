/*
 * Data access for SDT products. Its two delete statements and its insertion adapter are chosen by
 * a variant code at construction. Each operation asserts it is not inside a suspending transaction
 * and runs one statement inside a database transaction. Any shared statement it acquires is handed
 * back to its owner afterwards. The statement that a() and b() actually execute depends on both
 * the constructor branch and each method's switch, so the two must be changed together.
 */
package app.work;

import app.data.dao.SdtProductDao;
import app.data.dao.SdtProductDeleteQuery;

import app.db.room.AppDatabase;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;

public final class ProductDao implements SdtProductDao {
    public final statement.SharedSqliteStatement deleteAllQuery;
    public final InsertionAdapter insertAdapter;
    public final AppDatabase database;
    public final statement.SharedSqliteStatement deleteQuery;
    /**
     * Holds the classId as passed. The methods switch on 0 versus any other value, while the
     * constructor switches on 1 versus any other value.
     */
    public final int variant;

    public ProductDao(AppDatabase database, int classId) {
        statement.SharedSqliteStatement sdtProductDeleteQuery;
        statement.SharedSqliteStatement sdtProductDeleteQuery1;
        variant = classId;
        // Any value but 1 wires WorkProgress deletes: deleteQuery removes one work_spec_id and
        // deleteAllQuery clears the table. The value 1 wires the SDT product delete statements
        // built with codes 0 and 1, plus adapter code 25.
        if(classId != 1) {
            this.database = database;
            insertAdapter = new InsertionAdapter(this, database, 4);
            sdtProductDeleteQuery = new DeleteWorkProgressQuery(database, 0);
            deleteQuery = sdtProductDeleteQuery;
            sdtProductDeleteQuery1 = new DeleteWorkProgressQuery(database, 1);
            deleteAllQuery = sdtProductDeleteQuery1;
        } else {
            this.database = database;
            insertAdapter = new InsertionAdapter(this, database, 25);
            sdtProductDeleteQuery = new SdtProductDeleteQuery(database, 0);
            deleteQuery = sdtProductDeleteQuery;
            sdtProductDeleteQuery1 = new SdtProductDeleteQuery(database, 1);
            deleteAllQuery = sdtProductDeleteQuery1;
        }
    }

    /**
     * Deletes by the key s. Variant 0 runs deleteQuery with s bound at index 1, binding null as
     * SQL NULL. Other variants run deleteAllQuery and bind s directly as a string.
     */
    public final void a(String s) {
        switch(variant) {
            case 0: {
                AppDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                statement.SharedSqliteStatement query = deleteQuery;
                sqlite.SqlStatement sqlstatement = query.acquire();
                if(s == null) {
                    sqlstatement.bindNull(1);
                } else {
                    sqlstatement.bindString(1, s);
                }

                database.beginTransaction();
                try {
                    sqlstatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Releasing after endTransaction hands the acquired statement back to query
                    // whether or not the delete threw.
                    query.release(sqlstatement);
                }
                return;
            }

            default: {
                AppDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                statement.SharedSqliteStatement query = this.deleteAllQuery;
                sqlite.SqlStatement sqlstatement = query.acquire();
                sqlstatement.bindString(1, s);
                // Here beginTransaction sits inside the outer try, so the release also follows a
                // failure to begin.
                try {
                    database.beginTransaction();
                    try {
                        sqlstatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return;
                } finally {
                    query.release(sqlstatement);
                }
            }
        }
    }

    /**
     * Runs a delete with no bound arguments. Variant 0 runs deleteAllQuery, which empties
     * WorkProgress. Other variants run deleteQuery, which for variant 1 is the SDT statement built
     * with code 0.
     */
    public final void b() {
        switch(variant) {
            case 0: {
                AppDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                statement.SharedSqliteStatement query = this.deleteAllQuery;
                sqlite.SqlStatement sqlstatement = query.acquire();
                database.beginTransaction();
                try {
                    sqlstatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    query.release(sqlstatement);
                }
                return;
            }

            default: {
                AppDatabase database = this.database;
                database.assertNotSuspendingTransaction();
                statement.SharedSqliteStatement query = this.deleteQuery;
                sqlite.SqlStatement sqlstatement = query.acquire();
                try {
                    database.beginTransaction();
                    try {
                        sqlstatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return;
                } finally {
                    query.release(sqlstatement);
                }
            }
        }
    }

    /**
     * Inserts one product through the adapter inside a transaction. If the adapter call throws,
     * setTransactionSuccessful is skipped before endTransaction runs.
     */
    public final void c(PsSDTProduct product) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.E(product);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** c(product) under the name the SDT view models call (SDTProductBaseViewModel.insertProduct). */
    public final void insert(PsSDTProduct product) {
        c(product);
    }
}
