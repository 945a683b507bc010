package app.data.dao;

import app.db.room.AppDatabase;
import app.work.InsertionAdapter;

/**
 * Holds the database, an insert adapter and two delete statements for csd_door_activity.
 */
public final class CsdDoorActivityDaoImpl implements CsdDoorActivityDao {
    public final AppDatabase database;
    public final InsertionAdapter insertAdapter;
    public final CsdDoorActivityDeleteQuery deleteActivityByThingNameAndTimeFrame;
    public final CsdDoorActivityDeleteQuery deleteActivityByThingName;

    public CsdDoorActivityDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertionAdapter(this, appDatabase, 7);
        // Switch 0 deletes one thing's rows for a single date, and switch 2 below deletes all of
        // one thing's rows.
        this.deleteActivityByThingNameAndTimeFrame = new CsdDoorActivityDeleteQuery(appDatabase, 0);
        new CsdDoorActivityDeleteQuery(appDatabase, 1);
        this.deleteActivityByThingName = new CsdDoorActivityDeleteQuery(appDatabase, 2);
        new CsdDoorActivityDeleteQuery(appDatabase, 3);
    }
}
