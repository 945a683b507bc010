/*
 * Runs the dao's shared firstOperation statement once in a transaction with a topic, a timestamp
 * and a door topic bound. It then hands the statement back in a finally block.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;
import app.db.room.AppDatabase;

public final class TimestampDeleteTask implements Callable<Object> {
    public final long timestamp;
    public final String topic;
    public final String topicDoor;
    public final LteCollarDaoImpl dao;

    /**
     * Arguments arrive as topic, timestamp and topicDoor, matching bind positions 1, 2 and 4.
     */
    public TimestampDeleteTask(LteCollarDaoImpl dao, String topic, long timestamp, String topicDoor) {
        this.dao = dao;
        this.topic = topic;
        this.timestamp = timestamp;
        this.topicDoor = topicDoor;
    }

    @Override
    public final Object call() {
        LteCollarDaoImpl dao = this.dao;
        SharedSqliteStatement sharedSqliteStatement = dao.firstOperation;
        AppDatabase appDatabase = dao.database;
        SqlStatement statement = sharedSqliteStatement.acquire();
        statement.bindString(1, this.topic);
        // The same timestamp fills positions 2 and 3, so a value of 1000 binds 1000 at both.
        statement.bindLong(2, this.timestamp);
        statement.bindLong(3, this.timestamp);
        statement.bindString(4, this.topicDoor);
        try {
            appDatabase.beginTransaction();
            try {
                // A throw here skips the success mark before endTransaction runs.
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
