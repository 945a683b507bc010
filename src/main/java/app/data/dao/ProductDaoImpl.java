/*
 * Owns the database, a Gson wrapper and an insertion adapter for collar activity.
 * GpsbActivityQuery reads the database and wrapper from here to decode the stored activity JSON.
 * Writes are wrapped in a Completable, so nothing is stored until it is subscribed.
 */
package app.data.dao;

import io.reactivex.rxjava3.core.Completable;

import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;

import app.db.room.AppDatabase;
import app.work.InsertionAdapter;
import json.GsonWrapper;

public final class ProductDaoImpl implements ProductDao {
    public final AppDatabase database;
    public final GsonWrapper converter = new GsonWrapper(13);
    public final InsertionAdapter insertAdapter;

    public ProductDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertionAdapter(this, appDatabase, 13);
    }

    /** Stores one collar's activity when subscribed, replacing the row it had. */
    @Override // app.data.dao.ProductDao
    public final Completable insert(final PsGpsbActivity activity) {
        return Completable.fromAction(() -> {
            // The thread check and the transaction run at subscription time, not when insert is
            // called, so the check applies to the subscribing thread.
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                insertAdapter.insert(activity);
                // Marking success before endTransaction is what commits the insert; an exception
                // from the adapter skips it and the write is dropped.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }
}
