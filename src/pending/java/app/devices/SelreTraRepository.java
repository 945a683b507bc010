package app.devices;

import android.database.Cursor;

import net.rensatix.platform.api.services.PsApiSelreTraService;
import net.rensatix.platform.api.services.PsSelreTraWifiInterface;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraScheduleResponse;

import com.google.gson.JsonObject;

import app.auth2.ResultDispatcher;
import app.data.dao.RoomQueryCallable;
import app.data.dao.SelreTraProductDaoImpl;
import app.data.dao.SelreTraScheduleDao;
import app.util3.AppUtilsKt;
import app.work.QueryAdapter;

/**
 * Gives access to smart feeders through the API service, the Wi-Fi interface and the local
 * database. The database comes from getDatabase on each use.
 */
public final class SelreTraRepository {
    public final PsApiSelreTraService apiService;
    public final PsSelreTraWifiInterface wifiInterface;
    public final A6.l_2 database;
    public final A6.l_2 firmwareSelreTraDao;
    public final A6.l_2 updateLocations;

    public SelreTraRepository(PsApiSelreTraService apiService, PsSelreTraWifiInterface wifiInterface) {
        this.apiService = apiService;
        this.wifiInterface = wifiInterface;
        this.database = new A6.l_2(RepositoryInitializers.DATABASE);
        this.firmwareSelreTraDao = new A6.l_2(new SelreTraDaoInitializer(this, 1));
        this.updateLocations = new A6.l_2(new SelreTraDaoInitializer(this, 0));
    }

    public final PsDatabase getDatabase() {
        return (PsDatabase) this.database.getValue();
    }

    /**
     * Returns the first matching stored product, or null when no row matches. LIKE treats % and _
     * in thingName as wildcards, and SQLite's LIKE ignores ASCII case. So the row returned may
     * have a name that differs from the argument.
     */
    public final PsSelreTraProduct findProduct(String thingName) {
        N3.q_2.l(thingName, "thingName");
        SelreTraProductDaoImpl productDao = (SelreTraProductDaoImpl) getDatabase().selreTraProductDao();
        N0.G_2 query = N0.G_2.b(1, "SELECT * FROM selretra_products_table WHERE thingName LIKE ?");
        query.n(1, thingName);
        N0.D_2 db = productDao.db;
        db.b();
        Cursor cursor = V2.a_2.m(db, query);
        PsSelreTraProduct product;
        try {
            // Column positions are looked up by name once, so the reads below do not depend on the
            // table's column order.
            int thingNameIndex = com.bumptech.glide.d_2.o(cursor, "thingName");
            int idIndex = com.bumptech.glide.d_2.o(cursor, "id");
            int connectionStatusIndex = com.bumptech.glide.d_2.o(cursor, "connectionStatus");
            int batteryVoltageIndex = com.bumptech.glide.d_2.o(cursor, "batteryVoltage");
            int regionIndex = com.bumptech.glide.d_2.o(cursor, "region");
            int isFoodLowIndex = com.bumptech.glide.d_2.o(cursor, "isFoodLow");
            int isAdapterInstalledIndex = com.bumptech.glide.d_2.o(cursor, "isAdapterInstalled");
            int isBatteriesInstalledIndex = com.bumptech.glide.d_2.o(cursor, "isBatteriesInstalled");
            int firmwareVersionIndex = com.bumptech.glide.d_2.o(cursor, "firmwareVersion");
            int productNameIndex = com.bumptech.glide.d_2.o(cursor, "productName");
            int revisionDesiredIndex = com.bumptech.glide.d_2.o(cursor, "revisionDesired");
            int revisionReportedIndex = com.bumptech.glide.d_2.o(cursor, "revisionReported");
            int foodSensorCurrentIndex = com.bumptech.glide.d_2.o(cursor, "foodSensorCurrent");
            int networkRssiIndex = com.bumptech.glide.d_2.o(cursor, "networkRssi");
            int friendlyNameIndex = com.bumptech.glide.d_2.o(cursor, "friendlyName");
            int pausedIndex = com.bumptech.glide.d_2.o(cursor, "paused");
            int slowFeedIndex = com.bumptech.glide.d_2.o(cursor, "slowFeed");
            int childLockIndex = com.bumptech.glide.d_2.o(cursor, "childLock");
            int notifyOnFeedIndex = com.bumptech.glide.d_2.o(cursor, "notifyOnFeed");
            int notifyOnConnectionStateChangeIndex = com.bumptech.glide.d_2.o(cursor, "notifyOnConnectionStateChange");
            int notifyOnLowFoodIndex = com.bumptech.glide.d_2.o(cursor, "notifyOnLowFood");
            int notifyOnEmptyFoodIndex = com.bumptech.glide.d_2.o(cursor, "notifyOnEmptyFood");
            int notifyOnErrorIndex = com.bumptech.glide.d_2.o(cursor, "notifyOnError");
            int timezoneIndex = com.bumptech.glide.d_2.o(cursor, "timezone");
            int petTypeIndex = com.bumptech.glide.d_2.o(cursor, "petType");
            product = null;
            // Only the first row is read. With no rows, product stays null.
            if (cursor.moveToFirst()) {
                String productThingName = cursor.getString(thingNameIndex);
                int id = cursor.getInt(idIndex);
                int connectionStatus = cursor.getInt(connectionStatusIndex);
                String batteryVoltage = cursor.getString(batteryVoltageIndex);
                String region = cursor.getString(regionIndex);
                int isFoodLow = cursor.getInt(isFoodLowIndex);
                // Flags are stored as integers, and any nonzero value reads as true.
                boolean isAdapterInstalled = cursor.getInt(isAdapterInstalledIndex) != 0;
                boolean isBatteriesInstalled = cursor.getInt(isBatteriesInstalledIndex) != 0;
                String firmwareVersion = cursor.getString(firmwareVersionIndex);
                // productName is the only column checked for SQL NULL before reading.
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
            // Runs even if a read throws, so the cursor is always closed and the query released.
            cursor.close();
            query.r();
        }
        return product;
    }

    /**
     * Returns the database-backed observable at once. The network fetch runs separately, and
     * ResultDispatcher gets the result together with the DAO and thingName. Fetch errors go to the
     * default handler, and the observable keeps showing whatever the table holds.
     */
    public final N0.I_2 observeSchedule(String thingName) {
        io.reactivex.rxjava3.core.x_2<PsSelreTraScheduleResponse> selreTraSchedule = this.apiService.getSelreTraSchedule(thingName);
        SelreTraScheduleDao scheduleDao = getDatabase().selreTraScheduleDao();
        QueryAdapter queryAdapter = (QueryAdapter) scheduleDao;
        N0.G_2 query = N0.G_2.b(1, "SELECT * FROM selretra_schdule_table WHERE thingName = ?");
        query.n(1, thingName);
        // This table name must match the one in the query exactly, or changes to the table will
        // not reach the observer.
        N0.I_2 liveDataObserve = queryAdapter.db.e.b(new String[]{"selretra_schdule_table"}, new RoomQueryCallable(queryAdapter, query, 1));
        AppUtilsKt.ioToMainObservable(selreTraSchedule).subscribe(new ResultDispatcher(liveDataObserve, scheduleDao, thingName, 3), ErrorHandlers.defaultErrorHandler);
        return liveDataObserve;
    }

    /**
     * settings must hold string values under "thingName" and "path". The whole object, including
     * both keys, is sent as the request body.
     */
    public final io.reactivex.rxjava3.core.x_2 updateSettings(JsonObject settings) {
        String thingName = settings.s("thingName").getAsString();
        N3.q_2.k(thingName, "getAsString(...)");
        String path = settings.s("path").getAsString();
        N3.q_2.k(path, "getAsString(...)");
        return this.apiService.updateSelreTraSettings(thingName, path, settings);
    }
}
