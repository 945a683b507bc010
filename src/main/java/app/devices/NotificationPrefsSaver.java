/*
 * Persists the three notification preference flags from a server update response into local
 * storage, then passes the response on unchanged. The flags are bound as 1 or 0, with the thing
 * name, to the DAO's shared prepared update statement. That statement runs inside a transaction,
 * synchronously on the calling thread.
 */
package app.devices;

import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateNotificationsResponse;

import app.data.dao.GpsbProductDao;
import app.data.dao.GpsbProductDaoImpl;
import app.db.room.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

import statement.SharedSqliteStatement;
import sqlite.SqlStatement;

import io.reactivex.rxjava3.functions.Function;

public final class NotificationPrefsSaver implements Function {
    public final GpsbProductRepository repository;

    public NotificationPrefsSaver(GpsbProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o) {
        PsGpsbUpdateNotificationsResponse response = (PsGpsbUpdateNotificationsResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        GpsbProductDao productDao = this.repository.productDao;
        String thingName = response.getData().getThingName();
        // SQLite has no boolean column type, so each flag is stored as 1 for true and 0 for false.
        int sendErrorNotifications = response.getData().getPreferenceData().getSendErrorNotifications() ? 1 : 0;
        int sendExtendedOfflineNotifications = response.getData().getPreferenceData()
                .getSendExtendedOfflineNotifications() ? 1 : 0;
        int sendLowBatteryNotifications = response.getData().getPreferenceData().getSendLowBatteryNotifications() ? 1
                : 0;
        GpsbProductDaoImpl productDaoImpl = (GpsbProductDaoImpl) productDao;
        AppDatabase database = productDaoImpl.database;
        // Room rejects this blocking write when it is called from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        SharedSqliteStatement statement = productDaoImpl.preferencesUpdateQuery;
        SqlStatement sqlStatement = statement.acquire();
        sqlStatement.bindLong(1, sendErrorNotifications);
        sqlStatement.bindLong(2, sendExtendedOfflineNotifications);
        sqlStatement.bindLong(3, sendLowBatteryNotifications);
        // Indexes 1 to 4 must match the placeholder order in preferencesUpdateQuery.
        sqlStatement.bindString(4, thingName);
        try {
            database.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the shared statement to the DAO even when the update or
            // the transaction throws, so later calls can acquire it again.
            statement.release(sqlStatement);
        }
        return response;
    }
}
