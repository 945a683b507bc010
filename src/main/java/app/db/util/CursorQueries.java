package app.db.util;

import android.database.Cursor;
import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;

import org.json.JSONObject;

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

    /**
     * A stored JSON object as a Bundle: each key's value goes in as the JSON value it is (text,
     * number, boolean), as the insertion adapter stored the analytics bundle.
     */
    public static Bundle toBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value != null && value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
