/*
 * Builds the selretra activity helpers over one PsDatabase, which the field assignment shows is an
 * AppDatabase.
 */
package app.data.dao;

import net.rensatix.platform.data.database.PsDatabase;
import app.db.room.AppDatabase;
import app.work.InsertionAdapter;

/**
 * Holds the database, an insert adapter and the thing-scoped delete statement for selretra
 * activity.
 */
public final class SelreTraActivityDaoImpl implements SelreTraActivityDao {
    public final AppDatabase database;
    public final InsertionAdapter insertAdapter;
    public final SelreTraActivityDeleteQuery deleteActivityByThingName;

    public SelreTraActivityDaoImpl(PsDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertionAdapter(this, appDatabase, 27);
        // Switch 0 yields the statement that deletes the selretra_activity_table rows for one
        // bound thingName.
        this.deleteActivityByThingName = new SelreTraActivityDeleteQuery(appDatabase, 0);
        new SelreTraActivityDeleteQuery(appDatabase, 1);
    }
}
