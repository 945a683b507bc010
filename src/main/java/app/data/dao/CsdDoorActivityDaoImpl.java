/*
 * Implements CsdDoorActivityDao over the csd_door_activity table of an AppDatabase. The
 * constructor prepares an insertion adapter and the door delete statements, keeping the by-day and
 * by-door variants in fields. observeDoorActivity binds one door's name into a query and lets the
 * database's invalidation tracker rerun it as live data.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.db.room.AppDatabase;
import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import app.work.InsertionAdapter;

public final class CsdDoorActivityDaoImpl implements CsdDoorActivityDao {
    public final AppDatabase database;
    public final InsertionAdapter insertAdapter;
    public final CsdDoorActivityDeleteQuery deleteActivityByThingNameAndTimeFrame;
    public final CsdDoorActivityDeleteQuery deleteActivityByThingName;

    public CsdDoorActivityDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertionAdapter(this, appDatabase, 7);
        // CsdDoorActivityDeleteQuery switch 0 deletes one door's rows on one day; switch 2 deletes
        // every row for one door.
        this.deleteActivityByThingNameAndTimeFrame = new CsdDoorActivityDeleteQuery(appDatabase, 0);
        new CsdDoorActivityDeleteQuery(appDatabase, 1);
        this.deleteActivityByThingName = new CsdDoorActivityDeleteQuery(appDatabase, 2);
        new CsdDoorActivityDeleteQuery(appDatabase, 3);
    }

    /** The door's stored activity, newest first, again after each change of csd_door_activity. */
    @Override // app.data.dao.CsdDoorActivityDao
    public final DashboardLiveData<List<PsCSDDoorActivity>> observeDoorActivity(String thingName) {
        // The statement is acquired and bound once here and reused by every recomputation of the
        // live data, so each rerun queries the same door.
        final QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM csd_door_activity WHERE thingName = ? ORDER BY timeStamp DESC");
        statement.bindString(1, thingName);
        // Only changes to csd_door_activity make the lambda run again; each run opens its own
        // cursor and closes it before returning.
        return this.database.invalidationTracker.createLiveData(new String[]{"csd_door_activity"}, () -> {
            Cursor cursor = CursorQueries.query(database, statement);
            try {
                int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strPayload");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                List<PsCSDDoorActivity> activities = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    activities.add(new PsCSDDoorActivity(cursor.getString(thingNameIndex), cursor.getString(codeIndex),
                            cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex), cursor.getString(timestampIndex)));
                }
                return activities;
            } finally {
                cursor.close();
            }
        });
    }
}
