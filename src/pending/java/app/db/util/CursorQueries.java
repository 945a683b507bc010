package app.db.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs a read query on a Room database, as the generated DAOs do: on the calling thread, with
 * no cursor copy and no cancellation.
 */
public final class CursorQueries {
    private CursorQueries() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
