/*
 * Wraps a platform database for analytics storage. It keeps the database and one insertion
 * adapter, and each can be reached under two field names that point at the same object. Callers
 * can use either name and get the same instance.
 */
package app.data.dao;

import net.rensatix.platform.data.database.PsDatabase;

import app.db.room.AppDatabase;
import app.work.InsertionAdapter;
import app.converters.ValueConverter;

public final class AnalyticsDaoImpl implements AnalyticsDao {
    public final AppDatabase __db;
    public final InsertionAdapter __insertAdapterOfPsModelAnalytics;
    public final ValueConverter __preparedStmtOfDeleteAll = new ValueConverter(15);
    /** The database and insert adapter under the names AnalyticsRecorder reads. */
    public final AppDatabase database;
    public final InsertionAdapter insertAdapter;

    public AnalyticsDaoImpl(PsDatabase psDatabase) {
        this.__db = psDatabase;
        // The adapter receives this DAO and the database; the insertAdapter field aliases this
        // same instance rather than creating a second adapter.
        this.__insertAdapterOfPsModelAnalytics = new InsertionAdapter(this, psDatabase, 12);
        this.database = psDatabase;
        this.insertAdapter = this.__insertAdapterOfPsModelAnalytics;
        new AnalyticsDeleteQuery(psDatabase, 0);
        new AnalyticsDeleteQuery(psDatabase, 1);
    }
}
