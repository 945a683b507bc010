package app.ui.listeners2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.data.dao.DeviceDao;
import app.data.dao.RatingTableUpdateQuery;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.work.InsertionAdapter;
import net.rensatix.platform.data.models.rating.PsRatingData;
import sqlite.SqlStatement;

/**
 * Data access for rating_table: one row per product with the app-rating prompt state.
 */
public final class LteDaoImpl implements DeviceDao {
    public final AppDatabase database;
    public final AppDatabase db;
    public final InsertionAdapter insertAdapter;
    /** Rewrites a product's row in place; saveRating uses it when the insert was ignored. */
    public final RatingUpdateAdapter updateAdapter;
    /** Marks every product's rating as completed before. */
    public final RatingTableUpdateQuery clearPoolHStatement;
    public final RatingTableUpdateQuery noErrorStatement;
    public final RatingTableUpdateQuery promptTimeStatement;
    /** Resets every product's prompt time to -1. */
    public final RatingTableUpdateQuery clearPoolEStatement;

    public LteDaoImpl(AppDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new InsertionAdapter(this, database, 24);
        this.updateAdapter = new RatingUpdateAdapter(database);
        this.clearPoolHStatement = new RatingTableUpdateQuery(database, 0);
        this.noErrorStatement = new RatingTableUpdateQuery(database, 1);
        this.promptTimeStatement = new RatingTableUpdateQuery(database, 2);
        this.clearPoolEStatement = new RatingTableUpdateQuery(database, 3);
    }

    /** The stored rating state of one product, or null when it has none. */
    public final PsRatingData getRating(String thingName) {
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM rating_table WHERE thingName = ?");
        statement.bindString(1, thingName);
        database.assertNotSuspendingTransaction();
        Cursor cursor = CursorQueries.query(database, statement);
        try {
            int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int completedBeforeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed_before");
            int noErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_error");
            int isProductOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_product_online");
            int promptTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt_time");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new PsRatingData(cursor.getString(thingNameIndex), cursor.getInt(completedBeforeIndex) != 0,
                    cursor.getInt(noErrorIndex) != 0, cursor.getInt(isProductOnlineIndex) != 0, cursor.getLong(promptTimeIndex));
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /** Stores the rating state of one product, replacing the row it had. */
    public final void insertRating(PsRatingData rating) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(rating);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** True once the rating has been completed for the products (the flag is set on every row). */
    public final boolean isRatingCompleted() {
        return queryLong(QueryStatement.acquire(0, "SELECT COUNT(*) FROM rating_table WHERE completed_before = 1"), 0L) > 0;
    }

    /** Whether the product has shown no error since its rating row was written; false without one. */
    public final boolean getNoError(String thingName) {
        QueryStatement statement = QueryStatement.acquire(1, "SELECT no_error FROM rating_table WHERE thingName = ?");
        statement.bindString(1, thingName);
        return queryLong(statement, 0L) != 0;
    }

    /** Whether the product was online when its rating row was written; false without one. */
    public final boolean isProductOnline(String thingName) {
        QueryStatement statement = QueryStatement.acquire(1, "SELECT is_product_online FROM rating_table WHERE thingName = ?");
        statement.bindString(1, thingName);
        return queryLong(statement, 0L) != 0;
    }

    /** When the rating prompt was last shown (shared by every row); -1 when never. */
    public final long getPromptTime() {
        return queryLong(QueryStatement.acquire(0, "SELECT prompt_time FROM rating_table LIMIT 1"), -1L);
    }

    public final void updatePromptTime(long promptTime) {
        database.assertNotSuspendingTransaction();
        SqlStatement statement = promptTimeStatement.acquire();
        statement.bindLong(1, promptTime);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            promptTimeStatement.release(statement);
        }
    }

    /** The first column of the first row, or the fallback when there is no row or it is NULL. */
    private long queryLong(QueryStatement statement, long fallback) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = CursorQueries.query(database, statement);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : fallback;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
