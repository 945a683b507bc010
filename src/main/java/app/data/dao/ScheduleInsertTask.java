/*
 * Runs the dao's shared clearOperation statement once in a transaction with six bound values: a
 * region index, optional mode and style indexes, an optional hue, a timestamp and a topic.
 * Optional values are bound as SQL NULL when absent, and the statement is handed back to the dao
 * in a finally block.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

public final class ScheduleInsertTask implements Callable<Object> {
    /**
     * Boxed so that a missing hue can be told apart from 0.0 and bound as NULL rather than as
     * zero.
     */
    public final Double currentHue;
    public final String initialSelectedRegionIndex;
    public final String selectedModeIndex;
    public final String selectedStyleIndex;
    public final long timestamp;
    public final String topic;
    public final LteCollarDaoImpl dao;

    public ScheduleInsertTask(LteCollarDaoImpl dao, String initialSelectedRegionIndex, String selectedModeIndex, String selectedStyleIndex, Double currentHue, long timestamp, String topic) {
        this.dao = dao;
        this.initialSelectedRegionIndex = initialSelectedRegionIndex;
        this.selectedModeIndex = selectedModeIndex;
        this.selectedStyleIndex = selectedStyleIndex;
        this.currentHue = currentHue;
        this.timestamp = timestamp;
        this.topic = topic;
    }

    @Override
    public final Object call() {
        LteCollarDaoImpl dao = this.dao;
        SharedSqliteStatement sharedSqliteStatement = dao.clearOperation;
        AppDatabase appDatabase = dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        // Region and topic are bound with bindString and no null test, unlike the three optional
        // values.
        statement.bindString(1, this.initialSelectedRegionIndex);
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
        // For example, a hue of 0.5 binds the double 0.5 at position 4, while a null hue binds
        // NULL there.
        Double hue = this.currentHue;
        if (hue == null) {
            statement.bindNull(4);
        } else {
            statement.bindDouble(4, hue.doubleValue());
        }
        statement.bindLong(5, this.timestamp);
        statement.bindString(6, this.topic);
        try {
            appDatabase.beginTransaction();
            try {
                // If this throws, the success mark is skipped and endTransaction ends the
                // transaction without it.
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
