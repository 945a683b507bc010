/*
 * Turns the rows of one QueryStatement into a list of model objects, with the row shape and the
 * dao type chosen by the switch value given at construction. call hands the work to queryRows,
 * which opens a cursor on the dao's database, reads each row by column name and closes the cursor
 * afterwards. The statement is kept for the task's whole life and released only in finalize, so
 * call can run again on the same bound statement.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.rensatix.platform.data.models.selretra.PsSelreTraActivity;
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;
import app.db.room.QueryStatement;
import app.work.QueryAdapter;
import app.db.util.CursorQueries;

/**
 * Reads rows from a prepared query. Switch 0 builds PsSelreTraActivity objects through a
 * SelreTraActivityDaoImpl. Any other value builds PsSelreTraSchedule objects through a
 * QueryAdapter.
 */
public final class ActivityQueryTask implements Callable<Object> {
    public final int switching_field;
    public final QueryStatement statement;
    /**
     * Typed as Object because its class depends on the switch; a dao of the wrong class fails with
     * ClassCastException inside queryRows.
     */
    public final Object dao;

    public ActivityQueryTask(Object dao, QueryStatement statement, int switchingField) {
        this.switching_field = switchingField;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Both branches do the same thing: the result is the list from queryRows, empty rather
        // than null when no row matches.
        switch (this.switching_field) {
            case 0:
                return queryRows();
            default:
                return queryRows();
        }
    }

    @Override
    public final void finalize() {
        // Runs when the garbage collector reclaims the task, not after call, which is why the
        // statement survives repeated calls.
        switch (this.switching_field) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    public final ArrayList queryRows() {
        switch (this.switching_field) {
            case 0: {
                SelreTraActivityDaoImpl source = (SelreTraActivityDaoImpl) this.dao;
                Cursor cursor = CursorQueries.query(source.database, this.statement);
                try {
                    // Indexes are looked up by name once per query, so the SELECT may list its
                    // columns in any order, but a missing column throws before any row is read.
                    int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int isFoodLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_food_low");
                    // Sized to the row count up front; a query with no rows yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        String messageType = cursor.getString(messageTypeIndex);
                        // Every text column in this shape is read with getString and no null test.
                        arrayList.add(new PsSelreTraActivity(messageType, cursor.getString(timeIndex), cursor.getString(thingNameIndex), cursor.getString(sourceIndex), cursor.getInt(amountIndex), cursor.getInt(isFoodLowIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                QueryAdapter queryAdapter = (QueryAdapter) this.dao;
                Cursor cursor = CursorQueries.query(queryAdapter.database, this.statement);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // thingName is the only column tested for NULL here: a SQL NULL becomes a
                        // Java null instead of going through getString.
                        arrayList2.add(new PsSelreTraSchedule(cursor.getInt(idIndex), cursor.getString(timeIndex), cursor.getInt(amountIndex), cursor.isNull(thingNameIndex) ? null : cursor.getString(thingNameIndex)));
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
