/*
 * Takes a friendly-name update response from the server, writes the new friendly name into the
 * local product row for the response's thing name, and passes the same response downstream. It
 * reaches through the repository's DAO into the Room database and its shared rename statement
 * directly, running the update in its own transaction.
 */
package app.devices;

import app.data.dao.GpsbProductDao;
import app.data.dao.GpsbProductDaoImpl;
import app.db.room.AppDatabase;
import kotlin.jvm.internal.Intrinsics;
import statement.SharedSqliteStatement;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateFriendlyNameResponse;
import sqlite.SqlStatement;

public final class FriendlyNameUpdater implements Function {
    public final GpsbProductRepository repository;

    public FriendlyNameUpdater(GpsbProductRepository gpsbProductRepository) {
        this.repository = gpsbProductRepository;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        PsGpsbUpdateFriendlyNameResponse psGpsbUpdateFriendlyNameResponse = (PsGpsbUpdateFriendlyNameResponse) obj;
        Intrinsics.checkNotNullParameter(psGpsbUpdateFriendlyNameResponse, "it");
        GpsbProductDao gpsbProductDao = this.repository.productDao;
        String thingName = psGpsbUpdateFriendlyNameResponse.getData().getThingName();
        String friendlyName = psGpsbUpdateFriendlyNameResponse.getData().getPreferenceData().getFriendlyName();
        // The cast requires productDao to be a GpsbProductDaoImpl, because its database and
        // renameQuery fields are used directly; another implementation throws ClassCastException.
        GpsbProductDaoImpl gpsbProductDaoImpl = (GpsbProductDaoImpl) gpsbProductDao;
        AppDatabase appDatabase = gpsbProductDaoImpl.database;
        appDatabase.assertNotSuspendingTransaction();
        SharedSqliteStatement sharedSqliteStatement = gpsbProductDaoImpl.renameQuery;
        SqlStatement acquire = sharedSqliteStatement.acquire();
        // friendlyName goes to slot 1 and thingName to slot 2 of the shared rename statement.
        acquire.bindString(1, friendlyName);
        acquire.bindString(2, thingName);
        // The inner finally ends the transaction even when the update throws, so it rolls back
        // because setTransactionSuccessful was not reached. The outer finally always releases the
        // statement so it can be acquired again.
        try {
            appDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(acquire);
        }
        // Returning the input keeps the server response flowing through the chain after the local
        // write.
        return psGpsbUpdateFriendlyNameResponse;
    }
}
