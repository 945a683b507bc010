/*
 * Runs one of three shared dao statements once, each in its own transaction, with the same two
 * strings bound. call forwards to executeDelete, which picks the dao's upsertOperation for switch
 * 0, existsOperation for 1 and refreshOperation for any other value. It acquires that statement,
 * runs it and hands it back in a finally block.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

/**
 * Runs one of three dao statements, chosen by the switch value. 0 sets lostDogModeState, 1 sets
 * the LTE activation status and any other value sets currentLocation. Each binds thingName at 1
 * and code at 2.
 */
public final class TwoStringDeleteTask implements Callable<Object> {
    public final int switching_field;
    public final String code;
    public final String thingName;
    public final LteCollarDaoImpl dao;

    /**
     * The constructor takes thingName before code; swapping the two String arguments would still
     * compile but bind them the wrong way round.
     */
    public TwoStringDeleteTask(LteCollarDaoImpl dao, String thingName, String code, int switchingField) {
        this.switching_field = switchingField;
        this.dao = dao;
        this.thingName = thingName;
        this.code = code;
    }

    @Override
    public final Object call() {
        // Every branch runs executeDelete and returns null, so callers receive no row count from
        // the update.
        switch (this.switching_field) {
            case 0:
                executeDelete();
                return null;
            case 1:
                executeDelete();
                return null;
            default:
                executeDelete();
                return null;
        }
    }

    public final void executeDelete() {
        // The switch value is fixed at construction; for example 5 or -1 fall to the default
        // branch and use refreshOperation.
        switch (this.switching_field) {
            case 0: {
                LteCollarDaoImpl dao = this.dao;
                // The branches differ only in the statement they take from the dao; the binding
                // and transaction steps are the same.
                SharedSqliteStatement sharedSqliteStatement = dao.upsertOperation;
                AppDatabase appDatabase = dao.database;
                SqlStatement statement = sharedSqliteStatement.acquire();
                statement.bindString(1, this.thingName);
                statement.bindString(2, this.code);
                try {
                    appDatabase.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped and endTransaction
                        // still runs. The exception then leaves the method once the statement is
                        // released.
                        statement.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.release(statement);
                }
                // Returning here keeps case 0 from reaching case 1; each case block ends in its
                // own return.
                return;
            }
            case 1: {
                LteCollarDaoImpl dao1 = this.dao;
                SharedSqliteStatement sharedSqliteStatement1 = dao1.existsOperation;
                AppDatabase appDatabase1 = dao1.database;
                SqlStatement statement1 = sharedSqliteStatement1.acquire();
                statement1.bindString(1, this.thingName);
                statement1.bindString(2, this.code);
                try {
                    appDatabase1.beginTransaction();
                    try {
                        statement1.executeUpdateDelete();
                        appDatabase1.setTransactionSuccessful();
                    } finally {
                        appDatabase1.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement1.release(statement1);
                }
                return;
            }
            default: {
                LteCollarDaoImpl dao2 = this.dao;
                SharedSqliteStatement sharedSqliteStatement2 = dao2.refreshOperation;
                AppDatabase appDatabase2 = dao2.database;
                SqlStatement statement2 = sharedSqliteStatement2.acquire();
                statement2.bindString(1, this.thingName);
                statement2.bindString(2, this.code);
                try {
                    appDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        appDatabase2.setTransactionSuccessful();
                    } finally {
                        appDatabase2.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement2.release(statement2);
                }
                return;
            }
        }
    }
}
