/*
 * Runs a prepared activity query as a Callable and turns the first result row into a
 * PsGpsbActivity. The data column holds JSON, which is decoded into a list with the Gson instance
 * kept by the owning ProductDaoImpl. If there is no row, the query throws instead of returning
 * null. Both kinds behave identically. The statement stays open across calls and is released in
 * finalize.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import app.db.room.QueryStatement;
import app.error.EmptyResultException;
import app.zallelia.typetoken.ActivityItemListToken;
import com.google.gson.Gson;
import app.db.util.CursorQueries;
import json.GsonWrapper;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;

public final class GpsbActivityQuery implements Callable {
    // Selects the query variant; both variants read the same activity columns.
    public final int kind;
    public final ProductDaoImpl source;
    public final QueryStatement statement;

    public GpsbActivityQuery(ProductDaoImpl productDaoImpl, QueryStatement queryStatement, int i) {
        this.kind = i;
        this.source = productDaoImpl;
        this.statement = queryStatement;
    }

    /**
     * Resolves four column indexes, reads only the first row, and builds the activity from
     * collarSerial, startDate, offset and the decoded data list. A missing column throws before
     * any row is read.
     */
    public final PsGpsbActivity loadActivity() {
        switch (this.kind) {
            case 0:
                Cursor cursor = CursorQueries.query(this.source.database, this.statement);
                try {
                    int collarSerialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collarSerial");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int offsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offset");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    PsGpsbActivity psGpsbActivity = null;
                    // Only the first row is used; any further rows that the query returns are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        String collarSerial = cursor.getString(collarSerialIndex);
                        String startDate = cursor.getString(startDateIndex);
                        int offset = cursor.getInt(offsetIndex);
                        String data = cursor.getString(dataIndex);
                        GsonWrapper gsonWrapper = this.source.converter;
                        // The JSON in data is parsed with the type from ActivityItemListToken, so
                        // the result is a list of activity items rather than raw maps.
                        psGpsbActivity = new PsGpsbActivity(collarSerial, startDate, offset, (List) ((Gson) gsonWrapper.gson).fromJson(data, new ActivityItemListToken().getType()));
                    }
                    // The value is null only when moveToFirst found no row, because a constructed
                    // activity is never null. The empty case therefore always becomes an
                    // exception.
                    if (psGpsbActivity == null) {
                        // The message is the fixed prefix followed by the statement's SQL, so the
                        // failing query can be identified from the log.
                        throw new EmptyResultException("Query returned empty result set: ".concat(this.statement.getSql()));
                    }
                    return psGpsbActivity;
                } finally {
                    // Closing in finally covers both the normal return and the empty-result
                    // exception.
                    cursor.close();
                }
            // This branch repeats kind 0 exactly, so any other kind value loads the activity the
            // same way.
            default:
                Cursor cursor2 = CursorQueries.query(this.source.database, this.statement);
                try {
                    int collarSerialIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "collarSerial");
                    int startDateIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "startDate");
                    int offsetIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "offset");
                    int dataIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "data");
                    PsGpsbActivity psGpsbActivity2 = null;
                    if (cursor2.moveToFirst()) {
                        String collarSerial2 = cursor2.getString(collarSerialIndex2);
                        String startDate2 = cursor2.getString(startDateIndex2);
                        int offset2 = cursor2.getInt(offsetIndex2);
                        String data2 = cursor2.getString(dataIndex2);
                        GsonWrapper gsonWrapper2 = this.source.converter;
                        psGpsbActivity2 = new PsGpsbActivity(collarSerial2, startDate2, offset2, (List) ((Gson) gsonWrapper2.gson).fromJson(data2, new ActivityItemListToken().getType()));
                    }
                    if (psGpsbActivity2 == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(this.statement.getSql()));
                    }
                    return psGpsbActivity2;
                } finally {
                    cursor2.close();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return loadActivity();
            default:
                return loadActivity();
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
