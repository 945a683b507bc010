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

/**
 * Data access for rating_table: one row per product with the app-rating prompt state.
 */
public final class LteDaoImpl implements DeviceDao {
    public final AppDatabase database;
    public final AppDatabase db;
    public final InsertionAdapter insertAdapter;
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
}
