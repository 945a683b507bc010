/*
 * Runs the dao's shared countOperation statement once in a transaction, binding three optional
 * index strings and a thing name. It then hands the statement back to the dao in a finally block.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

public final class ThingStringsUpdateTask implements Callable<Object> {
    public final String initialSelectedRegionIndex;
    public final String selectedModeIndex;
    public final String selectedStyleIndex;
    public final String thingName;
    public final LteCollarDaoImpl dao;

    public ThingStringsUpdateTask(LteCollarDaoImpl dao, String initialSelectedRegionIndex, String selectedModeIndex, String selectedStyleIndex, String thingName) {
        this.dao = dao;
        this.initialSelectedRegionIndex = initialSelectedRegionIndex;
        this.selectedModeIndex = selectedModeIndex;
        this.selectedStyleIndex = selectedStyleIndex;
        this.thingName = thingName;
    }

    @Override
    public final Object call() {
        LteCollarDaoImpl dao = this.dao;
        SharedSqliteStatement sharedSqliteStatement = dao.countOperation;
        AppDatabase appDatabase = dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        // Each of the three index strings is optional and a null binds SQL NULL at its position.
        // For example, a null mode with a set style binds NULL at 2 and the style at 3.
        String regionIndex = this.initialSelectedRegionIndex;
        if (regionIndex == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, regionIndex);
        }
        String modeIndex = this.selectedModeIndex;
        if (modeIndex == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, modeIndex);
        }
        String styleIndex = this.selectedStyleIndex;
        if (styleIndex == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, styleIndex);
        }
        // thingName, at position 4, is bound with no null test.
        statement.bindString(4, this.thingName);
        try {
            appDatabase.beginTransaction();
            try {
                // The write is marked successful only if this returns; otherwise endTransaction
                // ends the transaction without that mark.
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
                return null;
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(statement);
        }
    }
}
