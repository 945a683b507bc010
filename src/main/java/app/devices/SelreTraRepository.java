/*
 * Gives access to feeder products by combining a remote API service, a wifi interface and a local
 * database created on first use. findProduct and the activity methods work on the database
 * synchronously in the caller's thread. updateSettings and getSelreTra pass straight through to
 * the API. observeSchedule returns a table-backed LiveData and also starts a server fetch whose
 * result goes to ResultDispatcher together with that LiveData's DAO. Every database path goes
 * through getDatabase, so the first call triggers the lazy database provider.
 */
package app.devices;

import app.db.util.CursorQueries;

import app.db.room.AppDatabase;

import app.db.room.DashboardLiveData;

import app.db.room.QueryStatement;

import sqlite.SqlStatement;

import java.util.List;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import net.rensatix.platform.api.services.PsApiSelreTraService;
import net.rensatix.platform.api.services.PsSelreTraWifiInterface;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraScheduleResponse;

import com.google.gson.JsonObject;

import app.auth2.ResultDispatcher;
import app.data.dao.ActivityQueryTask;
import app.data.dao.SelreTraActivityDaoImpl;
import app.data.dao.CsdProductDaoImpl;
import app.data.dao.EmptyCompanionHolder;
import app.util3.AppUtilsKt;
import app.work.QueryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelreTraRepository {
    public final PsApiSelreTraService apiService;
    /** The same service under the name the schedule dialog's removal reads. */
    public final PsApiSelreTraService api;
    public final PsSelreTraWifiInterface wifiInterface;
    /**
     * Created by DATABASE_PROVIDER on the first getValue and reused after that.
     */
    public final kotlin.Lazy database;
    public final kotlin.Lazy lazyFirst;
    public final kotlin.Lazy updateLocations;

    public SelreTraRepository(PsApiSelreTraService apiService, PsSelreTraWifiInterface wifiInterface) {
        this.apiService = apiService;
        this.api = apiService;
        this.wifiInterface = wifiInterface;
        this.database = kotlin.LazyKt.lazy(ReProvisioningStep1Companion.DATABASE_PROVIDER);
        this.lazyFirst = kotlin.LazyKt.lazy(new LazyAccessor(this, 1));
        this.updateLocations = kotlin.LazyKt.lazy(new LazyAccessor(this, 0));
    }

    /**
     * Every call returns the single instance that the lazy made on first access.
     */
    public final PsDatabase getDatabase() {
        return (PsDatabase) this.database.getValue();
    }

    /**
     * Returns the first matching row or null. The match uses LIKE, so % and _ in thingName act as
     * wildcards and can match several rows, of which only the first is read.
     */
    public final PsSelreTraProduct findProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        CsdProductDaoImpl productDao = (CsdProductDaoImpl) getDatabase().csdNotificationDao();
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM selretra_products_table WHERE thingName LIKE ?");
        query.bindString(1, thingName);
        AppDatabase db = productDao.__db;
        // Reads run on the calling thread, so this must not be called inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = CursorQueries.query(db, query);
        PsSelreTraProduct product;
        try {
            // Column indexes are looked up before moveToFirst, so a missing column throws
            // IllegalArgumentException even when no row matches.
            int thingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
            int batteryVoltageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batteryVoltage");
            int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int isFoodLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFoodLow");
            int isAdapterInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdapterInstalled");
            int isBatteriesInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBatteriesInstalled");
            int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            int revisionDesiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionDesired");
            int revisionReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "revisionReported");
            int foodSensorCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foodSensorCurrent");
            int networkRssiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkRssi");
            int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
            int pausedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paused");
            int slowFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slowFeed");
            int childLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childLock");
            int notifyOnFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnFeed");
            int notifyOnConnectionStateChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnConnectionStateChange");
            int notifyOnLowFoodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnLowFood");
            int notifyOnEmptyFoodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnEmptyFood");
            int notifyOnErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notifyOnError");
            int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int petTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petType");
            product = null;
            if (cursor.moveToFirst()) {
                String productThingName = cursor.getString(thingNameIndex);
                int id = cursor.getInt(idIndex);
                int connectionStatus = cursor.getInt(connectionStatusIndex);
                String batteryVoltage = cursor.getString(batteryVoltageIndex);
                String region = cursor.getString(regionIndex);
                int isFoodLow = cursor.getInt(isFoodLowIndex);
                // Flag columns are stored as integers; any nonzero value maps to true, for example
                // 1 to true and 0 to false.
                boolean isAdapterInstalled = cursor.getInt(isAdapterInstalledIndex) != 0;
                boolean isBatteriesInstalled = cursor.getInt(isBatteriesInstalledIndex) != 0;
                String firmwareVersion = cursor.getString(firmwareVersionIndex);
                // productName is the only column tested for SQL NULL before it is read.
                String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                int revisionDesired = cursor.getInt(revisionDesiredIndex);
                int revisionReported = cursor.getInt(revisionReportedIndex);
                int foodSensorCurrent = cursor.getInt(foodSensorCurrentIndex);
                int networkRssi = cursor.getInt(networkRssiIndex);
                String friendlyName = cursor.getString(friendlyNameIndex);
                boolean paused = cursor.getInt(pausedIndex) != 0;
                boolean slowFeed = cursor.getInt(slowFeedIndex) != 0;
                boolean childLock = cursor.getInt(childLockIndex) != 0;
                boolean notifyOnFeed = cursor.getInt(notifyOnFeedIndex) != 0;
                boolean notifyOnConnectionStateChange = cursor.getInt(notifyOnConnectionStateChangeIndex) != 0;
                boolean notifyOnLowFood = cursor.getInt(notifyOnLowFoodIndex) != 0;
                boolean notifyOnEmptyFood = cursor.getInt(notifyOnEmptyFoodIndex) != 0;
                boolean notifyOnError = cursor.getInt(notifyOnErrorIndex) != 0;
                String timezone = cursor.getString(timezoneIndex);
                String petType = cursor.getString(petTypeIndex);
                product = new PsSelreTraProduct(productThingName, id, connectionStatus, batteryVoltage, region,
                        isFoodLow, isAdapterInstalled, isBatteriesInstalled, firmwareVersion, productName,
                        revisionDesired, revisionReported, foodSensorCurrent, networkRssi, friendlyName, paused,
                        slowFeed, childLock, notifyOnFeed, notifyOnConnectionStateChange, notifyOnLowFood,
                        notifyOnEmptyFood, notifyOnError, timezone, petType);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the
            // statement always released.
            cursor.close();
            query.release();
        }
        return product;
    }

    public final DashboardLiveData observeSchedule(String thingName) {
        io.reactivex.rxjava3.core.Observable<PsSelreTraScheduleResponse> selreTraSchedule = this.apiService.getSelreTraSchedule(thingName);
        EmptyCompanionHolder scheduleDao = getDatabase().dataAnalyticsDao();
        QueryAdapter queryAdapter = (QueryAdapter) scheduleDao;
        // Uses exact equality, unlike the LIKE match in findProduct.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM selretra_schdule_table WHERE thingName = ?");
        query.bindString(1, thingName);
        // The LiveData re-runs its query whenever selretra_schdule_table changes, so rows that
        // ResultDispatcher writes reach observers.
        DashboardLiveData liveDataObserve = queryAdapter.db.invalidationTracker.createLiveData(new String[]{"selretra_schdule_table"}, new ActivityQueryTask(queryAdapter, query, 1));
        // The LiveData is returned before the fetch completes; fetch errors go to
        // RepositoryErrorHandler.errorHandler.
        AppUtilsKt.ioToMainObservable(selreTraSchedule).subscribe(new ResultDispatcher(liveDataObserve, scheduleDao, thingName, 3), RepositoryErrorHandler.errorHandler);
        return liveDataObserve;
    }

    public final io.reactivex.rxjava3.core.Observable updateSettings(JsonObject settings) {
        // Gson's get returns null for a missing member, so settings without a "thingName" or
        // "path" fails here with a NullPointerException. The whole object, including those two
        // keys, is then sent as the body.
        String thingName = settings.get("thingName").getAsString();
        Intrinsics.checkNotNullExpressionValue(thingName, "getAsString(...)");
        String path = settings.get("path").getAsString();
        Intrinsics.checkNotNullExpressionValue(path, "getAsString(...)");
        return this.apiService.updateSelreTraSettings(thingName, path, settings);
    }

    /**
     * The stored feed rows (selretra_activity_table) of one feeder. The query task owns the
     * statement, as the LiveData readers do.
     */
    public final List getLocalActivities(String thingName) {
        SelreTraActivityDaoImpl dao = (SelreTraActivityDaoImpl) getDatabase().productSummaryDao();
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM selretra_activity_table WHERE thingName = ?");
        query.bindString(1, thingName);
        dao.database.assertNotSuspendingTransaction();
        // queryRows runs the query right away on the calling thread and returns the rows.
        return new ActivityQueryTask(dao, query, 0).queryRows();
    }

    /** Removes one feeder's stored feed rows in one transaction. */
    public final void deleteActivities(String thingName) {
        SelreTraActivityDaoImpl dao = (SelreTraActivityDaoImpl) getDatabase().productSummaryDao();
        dao.database.assertNotSuspendingTransaction();
        // The statement comes from the DAO's shared delete statement and is released in the outer
        // finally, even if the transaction throws.
        SqlStatement statement = dao.deleteActivityByThingName.acquire();
        statement.bindString(1, thingName);
        try {
            dao.database.beginTransaction();
            try {
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteActivityByThingName.release(statement);
        }
    }

    /** Stores feed rows (INSERT OR REPLACE) in one transaction. */
    public final void insertActivities(List activities) {
        SelreTraActivityDaoImpl dao = (SelreTraActivityDaoImpl) getDatabase().productSummaryDao();
        dao.database.assertNotSuspendingTransaction();
        // If insertAll fails partway, endTransaction runs without success being set, so the rows
        // already inserted are rolled back and none stay.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insertAll(activities);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    /** The feeder product as the server has it now. */
    public final io.reactivex.rxjava3.core.Observable getSelreTra(String thingName) {
        // The Single becomes an Observable that emits one product and completes, or emits the
        // request's error.
        return this.apiService.getSelreTraByThingName(thingName).toObservable();
    }
}
