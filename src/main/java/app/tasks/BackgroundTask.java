/*
 * Runs one of several Room database jobs chosen by an integer id fixed at construction: it reads
 * rows into model objects, inserts an entity inside a transaction, runs a shared one-parameter
 * update or delete statement, or runs a supplied Runnable. call() is the entry point. Ids 9, 13,
 * 16, 20, 26 and 28 go through readRows() and return lists. Ids 12, 25 and any id without its own
 * case read at most one row directly in call(). The other listed ids go through execute() and
 * return null. The owner field supplies the database, converters and prepared statements a branch
 * uses, argument supplies its input, and finalize() releases the QueryStatement held by the query
 * ids.
 */
package app.tasks;


import app.data.dao.BoundaryDaoImpl;
import app.data.dao.CsdAccessKeyDao;
import app.data.dao.CsdDoorActivityDaoImpl;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.GpsbProductDaoImpl;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.LteCradleDao;
import app.data.dao.WelraLixDao2;
import app.data.dao.PetDaoImpl;
import app.data.dao.ProductDaoImpl;
import app.data.dao.ProductSummaryDaoImpl;


import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import statement.SharedSqliteStatement;
import sqlite.SqlStatement;

import app.coroutines2.BundleUtils;

import app.util3.GenericDispatcher;




import app.db.util.CursorQueries;
import app.boundary.SharedHelpers;
import app.converters.ValueConverter;
import camera.pipeline.ConfigHolder;

import android.database.Cursor;
import android.os.Binder;
import android.util.Log;

import androidx.room.util.CursorUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFence;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.lte.PsLteProductPreferences;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetDataConverter;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetTag;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;


/**
 * Callable that dispatches on its task id: database reads and writes, crash report
 * handling, analytics lookups and ML detection.
 */
public final class BackgroundTask implements Callable {
    /**
     * Set once in the constructor and read by call(), readRows(), execute() and finalize(). Each
     * of these switches on it, so an id must mean the same owner and argument types in all four,
     * or the casts fail with ClassCastException.
     */
    public final int taskId;
    /**
     * Supplies the database and helpers for the branch: a DAO such as BoundaryDaoImpl or
     * ProductSummaryDaoImpl, or, for the default read in call(), a ConfigHolder whose first field
     * holds the AppDatabase. Ids 0 and 4 do not use it.
     */
    public final Object owner;
    /**
     * Input for the branch: a Runnable for ids 0 and 4, an entity to insert for ids 10, 17 and 24,
     * a String bound as the SQL parameter for the update and delete branches, and a QueryStatement
     * for every read. The reference is stored as given, so whoever built the task still shares the
     * object.
     */
    public Object argument;

    /**
     * Stores the three values without checking them; a mismatch between kind and the types of
     * owner or argument only surfaces as a ClassCastException when call() runs.
     */
    public BackgroundTask(int kind, Object owner, Object argument) {
        this.taskId = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Dispatches on taskId and returns a single model object, a list, or null. Write branches
     * return null after they finish, and single-row reads also return null when the query matches
     * nothing. Exceptions from the cursor, the converters or the casts propagate to whoever
     * invoked the Callable.
     */
    @Override
    public final Object call() throws Exception {
        // Only the default branch uses this, where it supplies the true value for a non-zero
        // settings_finish_setup; it is never reassigned.
        boolean active = true;
        Object result = null;
        // Ids are grouped by how they return: writes call execute() and yield null, list reads
        // call readRows(), and ids 12, 25 and the default read the first row inline.
        switch (taskId) {
            // Ids 0 and 4 run the Runnable in argument through execute(); the other ids that call
            // execute() here perform database writes.
            case 0:
                execute();
                return null;
            case 4:
                execute();
                return null;
            // Id 6 has no case of its own in execute(), so it runs that method's default branch,
            // the ProductSummaryDaoImpl connection-status statement; ids 21, 22, 23 and 27 take
            // the same path.
            case 6:
                execute();
                return null;
            // Id 9 reads every matching row through readRows(), which turns door-activity rows
            // into a list.
            case 9:
                return readRows();
            case 10:
                execute();
                return null;
            case 11:
                execute();
                return null;
            case 12: {
                // Single-boundary read: owner must be a BoundaryDaoImpl and argument must be its
                // prepared QueryStatement.
                BoundaryDaoImpl boundaryDaoImpl = (BoundaryDaoImpl) owner;
                // CursorQueries.query runs the prepared statement against the DAO's database and
                // returns an open cursor, which this branch must close.
                Cursor query12 = CursorQueries.query(boundaryDaoImpl.database, (QueryStatement) argument);
                try {
                    // Indexes are resolved once, before the cursor moves. Room's
                    // getColumnIndexOrThrow throws IllegalArgumentException when the query selects
                    // no column with this exact name, so renaming an entity column means changing
                    // these strings too.
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(query12, "thingName");
                    int mapBearingIndex = CursorUtil.getColumnIndexOrThrow(query12, "mapBearing");
                    int mapZoomIndex = CursorUtil.getColumnIndexOrThrow(query12, "mapZoom");
                    int mapTypeIndex = CursorUtil.getColumnIndexOrThrow(query12, "mapType");
                    int fenceRevisionIndex = CursorUtil.getColumnIndexOrThrow(query12, "fenceRevision");
                    int areaCoordinatesIndex = CursorUtil.getColumnIndexOrThrow(query12, "gpsState_areaCoordinates");
                    int safeStartLatIndex = CursorUtil.getColumnIndexOrThrow(query12, "gpsState_safeStart_lat");
                    int safeStartLngIndex = CursorUtil.getColumnIndexOrThrow(query12, "gpsState_safeStart_lng");
                    int safeStartAltIndex = CursorUtil.getColumnIndexOrThrow(query12, "gpsState_safeStart_alt");
                    int mapCenterLatIndex = CursorUtil.getColumnIndexOrThrow(query12, "mapCenter_lat");
                    int mapCenterLngIndex = CursorUtil.getColumnIndexOrThrow(query12, "mapCenter_lng");
                    int mapCenterAltIndex = CursorUtil.getColumnIndexOrThrow(query12, "mapCenter_alt");
                    // Only the first row is read. If the query returns nothing, result stays null
                    // and that null is returned; extra rows are ignored.
                    if (query12.moveToFirst()) {
                        String thingName = query12.getString(thingNameIndex);
                        float mapBearing = query12.getFloat(mapBearingIndex);
                        int mapZoom = query12.getInt(mapZoomIndex);
                        // A NULL mapType becomes a null string passed to the lookup, rather than a
                        // getString call on a NULL cell.
                        String mapTypeString = query12.isNull(mapTypeIndex) ? null : query12.getString(mapTypeIndex);
                        // Calling getClass() dereferences the converter field, so a null converter
                        // throws NullPointerException here, even though the lookup below is a
                        // static helper that does not receive it.
                        boundaryDaoImpl.jsonConverter.getClass();
                        PsBoundaryMapType mapType = SharedHelpers.findBoundaryMapType(mapTypeString);
                        int fenceRevision = query12.getInt(fenceRevisionIndex);
                        String areaJson = query12.getString(areaCoordinatesIndex);
                        // The area column holds serialized coordinates, which the DAO's list
                        // converter turns into the polygon list stored in the GPS state.
                        List areaCoordinates = boundaryDaoImpl.listConverter.toCoordinates(areaJson);
                        double safeStartLat = query12.getDouble(safeStartLatIndex);
                        double safeStartLng = query12.getDouble(safeStartLngIndex);
                        // Altitude is the only nullable part of the coordinate; a NULL cell gives
                        // a null Double instead of a number.
                        Double safeStartAltitude = query12.isNull(safeStartAltIndex) ? null : Double.valueOf(query12.getDouble(safeStartAltIndex));
                        PsBoundaryCoordinate safeStart = new PsBoundaryCoordinate(safeStartLat, safeStartLng, safeStartAltitude);
                        // The safe start point and the area polygon are bundled as the boundary's
                        // GPS state before the map centre is read.
                        PsGpsState gpsState = new PsGpsState(safeStart, areaCoordinates);
                        double mapCenterLat = query12.getDouble(mapCenterLatIndex);
                        double mapCenterLng = query12.getDouble(mapCenterLngIndex);
                        Double mapCenterAltitude = null;
                        if (!query12.isNull(mapCenterAltIndex)) {
                            mapCenterAltitude = query12.getDouble(mapCenterAltIndex);
                        }
                        // The constructor takes thing name, GPS state, bearing, zoom, map centre,
                        // map type and fence revision in that order. This differs from the column
                        // order above, so keep both in step when adding fields.
                        result = new PsGpsbBoundary(thingName, gpsState, mapBearing, mapZoom, new PsBoundaryCoordinate(mapCenterLat, mapCenterLng, mapCenterAltitude), mapType, fenceRevision);
                    }
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a
                    // converter throws.
                    query12.close();
                }
                // Returned after the cursor is closed; the model holds values already read out of
                // the cursor.
                return result;
            }
            case 13:
                return readRows();
            case 14:
                execute();
                return null;
            case 15:
                execute();
                return null;
            case 16:
                return readRows();
            case 17:
                execute();
                return null;
            case 18:
                execute();
                return null;
            case 19:
                execute();
                return null;
            // Ids 20 and 28 have no case in readRows(), so both run its default product-summary
            // read.
            case 20:
                return readRows();
            case 21:
                execute();
                return null;
            case 22:
                execute();
                return null;
            case 23:
                execute();
                return null;
            case 24:
                execute();
                return null;
            case 25: {
                // Notification preferences read: owner is a CsdAccessKeyDao and argument is the
                // QueryStatement. Only the first row is used, and null is returned when no row
                // matches.
                Cursor query25 = CursorQueries.query(((CsdAccessKeyDao) owner).database, (QueryStatement) argument);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query25, "userId");
                    int sendErrorNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query25, "sendErrorNotifications");
                    int sendExtendedOfflineNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query25, "sendExtendedOfflineNotifications");
                    int sendLowBatteryNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query25, "sendLowBatteryNotifications");
                    int sendPetEscapeNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query25, "sendPetEscapeNotifications");
                    if (query25.moveToFirst()) {
                        String userId = query25.getString(userIdIndex);
                        // SQLite stores booleans as integers, so any non-zero value reads as true:
                        // 1 gives true, 0 gives false, and 2 would also give true.
                        boolean sendErrorNotifications = query25.getInt(sendErrorNotificationsIndex) != 0;
                        boolean sendExtendedOfflineNotifications = query25.getInt(sendExtendedOfflineNotificationsIndex) != 0;
                        boolean sendLowBatteryNotifications = query25.getInt(sendLowBatteryNotificationsIndex) != 0;
                        boolean sendPetEscapeNotifications = query25.getInt(sendPetEscapeNotificationsIndex) != 0;
                        result = new PsLteProductPreferences(userId, sendErrorNotifications, sendExtendedOfflineNotifications, sendLowBatteryNotifications, sendPetEscapeNotifications);
                    }
                } finally {
                    query25.close();
                }
                return result;
            }
            case 26:
                return readRows();
            case 27:
                execute();
                return null;
            // Like id 20, this falls to the product-summary read in readRows().
            case 28:
                return readRows();
            // Every id without a case above lands here, including 29, which finalize() also lists.
            default: {
                // Unlike the other reads, this takes the database from the ConfigHolder's first
                // field, cast to AppDatabase, rather than from a DAO field.
                Cursor query = CursorQueries.query((AppDatabase) ((ConfigHolder) owner).first, (QueryStatement) argument);
                try {
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(query, "thingName");
                    int pinIndex = CursorUtil.getColumnIndexOrThrow(query, "pin");
                    int settingsFinishSetupIndex = CursorUtil.getColumnIndexOrThrow(query, "settings_finish_setup");
                    if (query.moveToFirst()) {
                        String sdtThingName = query.getString(thingNameIndex);
                        String pin = query.getString(pinIndex);
                        // Zero gives false and any other value gives active, which is always true;
                        // for example, a stored 1 yields true.
                        boolean finishSetup = query.getInt(settingsFinishSetupIndex) == 0 ? false : active;
                        // Builds the local product data from thing name, pin and the setup flag;
                        // result stays null when no row matched.
                        result = new PsSDTProductLocalData(sdtThingName, pin, finishSetup);
                    }
                } finally {
                    query.close();
                }
                return result;
            }
        }
    }

    /**
     * Runs a multi-row query for ids 9, 13, 16 and 26, and the product-summary query for any other
     * id. Each row is mapped to a model and the models are returned in cursor order. An empty
     * result gives an empty list, never null. The method is public and relies on taskId, owner and
     * argument being set up exactly as for call().
     */
    public final ArrayList readRows() {
        int taskId = this.taskId;
        // This local copy of the id only feeds the switch; the field itself is final.
        switch (taskId) {
            case 9: {
                CsdDoorActivityDaoImpl csdDao = (CsdDoorActivityDaoImpl) owner;
                Cursor query = CursorQueries.query(csdDao.database, (QueryStatement) argument);
                ArrayList items;
                try {
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(query, "thingName");
                    int code = CursorUtil.getColumnIndexOrThrow(query, "code");
                    int payload = CursorUtil.getColumnIndexOrThrow(query, "payload");
                    int timestamp = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    // Sized from getCount() so the list does not regrow while rows are appended.
                    items = new ArrayList<>(query.getCount());
                    // moveToNext() starts before the first row, so the loop visits each row once
                    // and never runs when the cursor is empty.
                    while (query.moveToNext()) {
                        String thing = query.getString(thingNameIndex);
                        String activityCode = query.getString(code);
                        // payload is the only nullable column in a door-activity row; the other
                        // three are read with getString directly.
                        String data = query.isNull(payload) ? null : query.getString(payload);
                        String ts = query.getString(timestamp);
                        items.add(new PsCSDDoorActivity(thing, activityCode, data, ts));
                    }
                } finally {
                    query.close();
                }
                return items;
            }
            case 13: {
                // Pet-collar list: each row combines plain columns with a JSON pet, an update
                // status, and the stimulation and fence settings.
                GpsbPetCollarDaoImpl petCollarDao = (GpsbPetCollarDaoImpl) owner;
                Cursor query13 = CursorQueries.query(petCollarDao.database, (QueryStatement) argument);
                ArrayList items;
                try {
                    int collarSerialIndex = CursorUtil.getColumnIndexOrThrow(query13, "collarSerial");
                    int moduleIdIndex = CursorUtil.getColumnIndexOrThrow(query13, "moduleId");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(query13, "deviceId");
                    int petIndex = CursorUtil.getColumnIndexOrThrow(query13, "pet");
                    int batteryLevelIndex = CursorUtil.getColumnIndexOrThrow(query13, "batteryLevel");
                    int updateStatusIndex = CursorUtil.getColumnIndexOrThrow(query13, "updateStatus");
                    int collarThingNameIndex = CursorUtil.getColumnIndexOrThrow(query13, "thingName");
                    int productTypeIndex = CursorUtil.getColumnIndexOrThrow(query13, "productType");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(query13, "firmwareVersion");
                    int isChargingIndex = CursorUtil.getColumnIndexOrThrow(query13, "chargingState");
                    int desiredStaticLevelIndex = CursorUtil.getColumnIndexOrThrow(query13, "desiredStaticLevel");
                    int staticLevelIndex = CursorUtil.getColumnIndexOrThrow(query13, "staticLevel");
                    int vibrationStatusIndex = CursorUtil.getColumnIndexOrThrow(query13, "vibrationStatus");
                    int stimStatusIndex = CursorUtil.getColumnIndexOrThrow(query13, "stimStatus");
                    int failReasonIndex = CursorUtil.getColumnIndexOrThrow(query13, "failReason");
                    int fenceRevisionIndex = CursorUtil.getColumnIndexOrThrow(query13, "fence_revision");
                    items = new ArrayList<>(query13.getCount());
                    while (query13.moveToNext()) {
                        String collarSerial = query13.getString(collarSerialIndex);
                        String collarModuleId = query13.getString(moduleIdIndex);
                        String collarDeviceId = query13.isNull(deviceIdIndex) ? null : query13.getString(deviceIdIndex);
                        String petJson = query13.isNull(petIndex) ? null : query13.getString(petIndex);
                        // The pet column is JSON text passed to the shared pet converter instance;
                        // a NULL column passes null to it.
                        PsModelPet modelPet = PsModelPetDataConverter.INSTANCE.toPsModelPet(petJson);
                        int batteryLevel = query13.getInt(batteryLevelIndex);
                        String updateStatusName = query13.getString(updateStatusIndex);
                        // Update status is stored by name and mapped back through the DAO's
                        // converter.
                        PsGpsbUpdateStatus updateStatus = petCollarDao.updateStatusConverter.toUpdateStatus(updateStatusName);
                        String thingName = query13.getString(collarThingNameIndex);
                        String productType = query13.isNull(productTypeIndex) ? null : query13.getString(productTypeIndex);
                        String firmwareVersion = query13.isNull(firmwareVersionIndex) ? null : query13.getString(firmwareVersionIndex);
                        // Charging state has three values: NULL stays null, 0 becomes false, and
                        // any other number becomes true, so an unknown state stays distinct from
                        // not charging.
                        Integer chargingValue = query13.isNull(isChargingIndex) ? null : Integer.valueOf(query13.getInt(isChargingIndex));
                        Boolean chargingState = chargingValue == null ? null : Boolean.valueOf(chargingValue.intValue() != 0);
                        // desiredStaticLevel may be NULL and then stays a null Integer, while
                        // staticLevel is read as a primitive int.
                        Integer desiredStaticLevel = query13.isNull(desiredStaticLevelIndex) ? null : Integer.valueOf(query13.getInt(desiredStaticLevelIndex));
                        int staticLevel = query13.getInt(staticLevelIndex);
                        String vibrationStatus = query13.isNull(vibrationStatusIndex) ? null : query13.getString(vibrationStatusIndex);
                        String stimStatus = query13.isNull(stimStatusIndex) ? null : query13.getString(stimStatusIndex);
                        String failReason = query13.isNull(failReasonIndex) ? null : query13.getString(failReasonIndex);
                        // Stimulation settings group the two levels with the three nullable status
                        // strings.
                        PsGpsbPetCollarStimSettings stimSettings = new PsGpsbPetCollarStimSettings(desiredStaticLevel, staticLevel, vibrationStatus, stimStatus, failReason);
                        PsGpsbCollarFence fence = null;
                        // A fence object is created only when fence_revision holds a value; with a
                        // NULL revision the collar gets a null fence.
                        if (!query13.isNull(fenceRevisionIndex)) {
                            fence = new PsGpsbCollarFence(query13.isNull(fenceRevisionIndex) ? null : Integer.valueOf(query13.getInt(fenceRevisionIndex)));
                        }
                        // The collar constructor takes its arguments in a different order from the
                        // columns: stimulation settings come after the thing name and before
                        // product type, firmware and charging state, and the fence comes last.
                        items.add(new PsGpsbPetCollar(collarSerial, collarModuleId, collarDeviceId, modelPet, batteryLevel, updateStatus, thingName, stimSettings, productType, firmwareVersion, chargingState, fence));
                    }
                } finally {
                    query13.close();
                }
                return items;
            }
            case 16: {
                // GPS product list: each row also carries an embedded boundary as JSON, plus the
                // notification preferences.
                GpsbProductDaoImpl gpsbProductDaoImpl = (GpsbProductDaoImpl) owner;
                Cursor query16 = CursorQueries.query(gpsbProductDaoImpl.database, (QueryStatement) argument);
                ArrayList items;
                try {
                    int thingNameIndex16 = CursorUtil.getColumnIndexOrThrow(query16, "thingName");
                    int productTypeIndex = CursorUtil.getColumnIndexOrThrow(query16, "productType");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(query16, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(query16, "longitude");
                    int updateStatusIndex = CursorUtil.getColumnIndexOrThrow(query16, "updateStatus");
                    int rssiIndex = CursorUtil.getColumnIndexOrThrow(query16, "rssi");
                    int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(query16, "connectionStatus");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(query16, "firmwareVersion");
                    int boundaryIndex = CursorUtil.getColumnIndexOrThrow(query16, "boundary");
                    int networkIdIndex = CursorUtil.getColumnIndexOrThrow(query16, "networkId");
                    int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(query16, "friendlyName");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(query16, "tz");
                    int sendErrorNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query16, "sendErrorNotifications");
                    int sendExtendedOfflineNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query16, "sendExtendedOfflineNotifications");
                    int sendLowBatteryNotificationsIndex = CursorUtil.getColumnIndexOrThrow(query16, "sendLowBatteryNotifications");
                    items = new ArrayList<>(query16.getCount());
                    while (query16.moveToNext()) {
                        String productThingName = query16.getString(thingNameIndex16);
                        String productTypeName = query16.getString(productTypeIndex);
                        // Product type is stored as text and mapped back by the DAO's converter;
                        // unlike many columns here, it is read without a NULL check.
                        PsProductType productType = gpsbProductDaoImpl.productTypeConverter.toProductType(productTypeName);
                        // Latitude and longitude are each nullable, so a product can have no known
                        // position.
                        Double latitude = query16.isNull(latitudeIndex) ? null : Double.valueOf(query16.getDouble(latitudeIndex));
                        Double longitude = query16.isNull(longitudeIndex) ? null : Double.valueOf(query16.getDouble(longitudeIndex));
                        String updateStatusName = query16.getString(updateStatusIndex);
                        PsGpsbUpdateStatus updateStatus = gpsbProductDaoImpl.updateStatusConverter.toUpdateStatus(updateStatusName);
                        int rssi = query16.getInt(rssiIndex);
                        String connectionStatus = query16.getString(connectionStatusIndex);
                        String firmwareVersion = query16.isNull(firmwareVersionIndex) ? null : query16.getString(firmwareVersionIndex);
                        String json = query16.isNull(boundaryIndex) ? null : query16.getString(boundaryIndex);
                        // Dereferences the boundary converter so a null field fails here. The
                        // parsing itself goes through the static parseBoundary helper, which
                        // receives null when the boundary column is NULL.
                        gpsbProductDaoImpl.boundaryConverter.getClass();
                        PsGpsbBoundary boundaryValue = GenericDispatcher.parseBoundary(json);
                        String networkId = query16.isNull(networkIdIndex) ? null : query16.getString(networkIdIndex);
                        String friendlyName = query16.isNull(friendlyNameIndex) ? null : query16.getString(friendlyNameIndex);
                        String tz = query16.isNull(timezoneIndex) ? null : query16.getString(timezoneIndex);
                        // As elsewhere, a non-zero integer reads as true and zero as false.
                        boolean sendErrorNotifications = query16.getInt(sendErrorNotificationsIndex) != 0;
                        boolean sendExtendedOfflineNotifications = query16.getInt(sendExtendedOfflineNotificationsIndex) != 0;
                        boolean sendLowBatteryNotifications = query16.getInt(sendLowBatteryNotificationsIndex) != 0;
                        // friendlyName, tz and the three notification flags are folded into a
                        // preferences object, which is passed between the firmware version and the
                        // boundary; networkId comes last.
                        items.add(new PsGpsbProduct(productThingName, productType, latitude, longitude, updateStatus, rssi, connectionStatus, firmwareVersion, new PsGpsbProductPreferences(friendlyName, tz, sendErrorNotifications, sendExtendedOfflineNotifications, sendLowBatteryNotifications), boundaryValue, networkId));
                    }
                } finally {
                    query16.close();
                }
                return items;
            }
            case 26: {
                // Pet list: profile and tags are stored as JSON text and turned into models by the
                // DAO's two converters.
                PetDaoImpl petDaoImpl = (PetDaoImpl) owner;
                Cursor query26 = CursorQueries.query(petDaoImpl.database, (QueryStatement) argument);
                ArrayList items;
                try {
                    int petIdIndex = CursorUtil.getColumnIndexOrThrow(query26, "petId");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(query26, "groupId");
                    int profileIndex = CursorUtil.getColumnIndexOrThrow(query26, "profile");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query26, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query26, "updatedAt");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(query26, "tags");
                    items = new ArrayList<>(query26.getCount());
                    while (query26.moveToNext()) {
                        String petId = query26.getString(petIdIndex);
                        String groupId = query26.getString(groupIdIndex);
                        String profileJson = query26.getString(profileIndex);
                        // The profile column is read without a NULL check and passed straight to
                        // the profile converter.
                        PsModelPetProfile profile = petDaoImpl.profileConverter.toPetPetProfile(profileJson);
                        // Only the two timestamps are nullable; they are kept as strings, not
                        // parsed into dates.
                        String createdAt = query26.isNull(createdAtIndex) ? null : query26.getString(createdAtIndex);
                        String updatedAt = query26.isNull(updatedAtIndex) ? null : query26.getString(updatedAtIndex);
                        String tagsJson = query26.getString(tagsIndex);
                        // Tags come back from the tag converter as a list and are stored on the
                        // pet as given.
                        List<PsPetTag> tags = petDaoImpl.tagConverter.toPetTag(tagsJson);
                        items.add(new PsModelPet(petId, groupId, profile, createdAt, updatedAt, tags));
                    }
                } finally {
                    query26.close();
                }
                return items;
            }
            default: {
                // Product-summary list, used for ids 20 and 28 and for any other id that reaches
                // readRows().
                ProductSummaryDaoImpl summaryDao = (ProductSummaryDaoImpl) owner;
                Cursor query = CursorQueries.query(summaryDao.database, (QueryStatement) argument);
                ArrayList list;
                try {
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(query, "productId");
                    int connectionStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionStatus");
                    int mqttConnectionStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "mqttConnectionStatus");
                    int mqttLastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(query, "mqttConnectionStatusLastUpdated");
                    int friendlyNameIndex = CursorUtil.getColumnIndexOrThrow(query, "friendlyName");
                    int productTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "productType");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                    int shadowIndex = CursorUtil.getColumnIndexOrThrow(query, "shadow");
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String productId = query.getString(productIdIndex);
                        String connectionStatus = query.isNull(connectionStatusIndex) ? null : query.getString(connectionStatusIndex);
                        String mqttConnectionStatus = query.isNull(mqttConnectionStatusIndex) ? null : query.getString(mqttConnectionStatusIndex);
                        String lastUpdated = query.isNull(mqttLastUpdatedIndex) ? null : query.getString(mqttLastUpdatedIndex);
                        // Dereferences the DAO's adapter so a null field fails with
                        // NullPointerException; the date parsing itself is done by the static
                        // ValueConverter.toDate.
                        summaryDao.adapter.getClass();
                        // The last-updated column is text that becomes a Date; a NULL column
                        // passes null to the converter.
                        Date updatedAt = ValueConverter.toDate(lastUpdated);
                        String name = query.isNull(friendlyNameIndex) ? null : query.getString(friendlyNameIndex);
                        String productTypeName = query.getString(productTypeIndex);
                        PsProductType type = summaryDao.productTypeConverter.toProductType(productTypeName);
                        String groupId = query.isNull(groupIdIndex) ? null : query.getString(groupIdIndex);
                        String shadowJson = query.isNull(shadowIndex) ? null : query.getString(shadowIndex);
                        // The shadow column is JSON text converted to a Gson JsonObject; a NULL
                        // column passes null to the converter.
                        JsonObject shadow = summaryDao.summaryShadowConverter.toSummaryShadowConverter(shadowJson);
                        // The summary constructor takes id, both connection statuses, last-updated
                        // date, name, type, group and shadow, in that order.
                        list.add(new PsProductSummary(productId, connectionStatus, mqttConnectionStatus, updatedAt, name, type, groupId, shadow));
                    }
                } finally {
                    query.close();
                }
                return list;
            }
        }
    }

    /**
     * Performs the write for the given id and returns nothing. Each entity insert and each
     * single-parameter statement runs in its own transaction: begin, run, mark successful, then
     * end in finally. The work is therefore committed only when nothing threw before
     * setTransactionSuccessful. Any id without a case here runs the product-summary
     * connection-status statement.
     */
    public final void execute() {
        switch (taskId) {
            // Ids 0 and 4 just run the Runnable in argument on the calling thread; owner is not
            // used and no transaction is opened.
            case 0:
            case 4:
                ((Runnable) argument).run();
                return;
            case 10: {
                // Inserts one activity entity through the DAO's insert adapter inside a
                // transaction.
                ProductDaoImpl productDaoImpl = (ProductDaoImpl) owner;
                AppDatabase database = productDaoImpl.database;
                // The same database reference is kept so the finally block can end the
                // transaction.
                AppDatabase endDatabase = productDaoImpl.database;
                database.beginTransaction();
                try {
                    productDaoImpl.insertAdapter.insert((PsGpsbActivity) argument);
                    // Marks success before returning; the return still runs the finally block,
                    // which ends the transaction and commits the insert.
                    productDaoImpl.database.setTransactionSuccessful();
                    return;
                } finally {
                    // Ends the transaction on every path. When insert threw,
                    // setTransactionSuccessful was skipped, so the insert is rolled back.
                    endDatabase.endTransaction();
                }
            }
            case 11: {
                // Deletes boundary rows matching the String key in argument, using the DAO's
                // shared prepared statement.
                BoundaryDaoImpl boundaryDaoImpl = (BoundaryDaoImpl) owner;
                SharedSqliteStatement statement = boundaryDaoImpl.deleteBoundaryStatement;
                SharedSqliteStatement releaseStatement = boundaryDaoImpl.deleteBoundaryStatement;
                // acquire() hands out the shared statement, which must be given back with
                // release() after use; the release sits in the outer finally.
                SqlStatement sql = statement.acquire();
                // SQLite parameters are numbered from 1, so this binds argument to the first
                // placeholder; the cast fails if argument is not a String.
                sql.bindString(1, (String) argument);
                try {
                    boundaryDaoImpl.database.beginTransaction();
                    try {
                        // executeUpdateDelete() runs the statement; the affected-row count it
                        // returns is not used.
                        sql.executeUpdateDelete();
                        boundaryDaoImpl.database.setTransactionSuccessful();
                        return;
                    } finally {
                        // The inner finally ends the transaction before the outer finally releases
                        // the statement, so the statement is returned only after the write is
                        // finished.
                        boundaryDaoImpl.database.endTransaction();
                    }
                } finally {
                    // The statement is released whether the write succeeded or threw.
                    releaseStatement.release(sql);
                }
            }
            case 14: {
                // Same acquire, bind, transaction and release sequence as the boundary delete,
                // using the pet-collar DAO's updateRecordQuery with the String argument bound
                // first.
                GpsbPetCollarDaoImpl gpsbPetCollarDaoImpl = (GpsbPetCollarDaoImpl) owner;
                SharedSqliteStatement statement = gpsbPetCollarDaoImpl.updateRecordQuery;
                SharedSqliteStatement releaseStatement = gpsbPetCollarDaoImpl.updateRecordQuery;
                SqlStatement sql = statement.acquire();
                sql.bindString(1, (String) argument);
                try {
                    gpsbPetCollarDaoImpl.database.beginTransaction();
                    try {
                        sql.executeUpdateDelete();
                        gpsbPetCollarDaoImpl.database.setTransactionSuccessful();
                        return;
                    } finally {
                        gpsbPetCollarDaoImpl.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(sql);
                }
            }
            case 15: {
                // Same sequence, running the GPS product DAO's deleteQuery for the String key in
                // argument.
                GpsbProductDaoImpl gpsbProductDaoImpl = (GpsbProductDaoImpl) owner;
                SharedSqliteStatement statement = gpsbProductDaoImpl.deleteQuery;
                SharedSqliteStatement releaseStatement = gpsbProductDaoImpl.deleteQuery;
                SqlStatement sql = statement.acquire();
                sql.bindString(1, (String) argument);
                try {
                    gpsbProductDaoImpl.database.beginTransaction();
                    try {
                        sql.executeUpdateDelete();
                        gpsbProductDaoImpl.database.setTransactionSuccessful();
                        return;
                    } finally {
                        gpsbProductDaoImpl.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(sql);
                }
            }
            case 17: {
                // Inserts one LTE collar entity in a transaction, following the same begin,
                // insert, mark and end steps as the activity insert.
                LteCollarDaoImpl lteCollarDaoImpl = (LteCollarDaoImpl) owner;
                AppDatabase database = lteCollarDaoImpl.database;
                AppDatabase endDatabase = lteCollarDaoImpl.database;
                database.beginTransaction();
                try {
                    lteCollarDaoImpl.insertionAdapter.insert((PsLteCollar) argument);
                    lteCollarDaoImpl.database.setTransactionSuccessful();
                    return;
                } finally {
                    endDatabase.endTransaction();
                }
            }
            case 18: {
                // Runs the LTE collar DAO's deleteByNameQuery for the String in argument, with the
                // same acquire, bind, transaction and release sequence.
                LteCollarDaoImpl lteCollarDaoImpl2 = (LteCollarDaoImpl) owner;
                SharedSqliteStatement statement = lteCollarDaoImpl2.deleteByNameQuery;
                SharedSqliteStatement releaseStatement = lteCollarDaoImpl2.deleteByNameQuery;
                SqlStatement sql = statement.acquire();
                sql.bindString(1, (String) argument);
                try {
                    lteCollarDaoImpl2.database.beginTransaction();
                    try {
                        sql.executeUpdateDelete();
                        lteCollarDaoImpl2.database.setTransactionSuccessful();
                        return;
                    } finally {
                        lteCollarDaoImpl2.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(sql);
                }
            }
            case 19: {
                // Runs the cradle DAO's deleteCradleStatement with the String argument, in the
                // same sequence.
                LteCradleDao lteCradleDao = (LteCradleDao) owner;
                SharedSqliteStatement statement = lteCradleDao.deleteCradleStatement;
                SharedSqliteStatement releaseStatement = lteCradleDao.deleteCradleStatement;
                SqlStatement sql = statement.acquire();
                sql.bindString(1, (String) argument);
                try {
                    lteCradleDao.database.beginTransaction();
                    try {
                        sql.executeUpdateDelete();
                        lteCradleDao.database.setTransactionSuccessful();
                        return;
                    } finally {
                        lteCradleDao.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(sql);
                }
            }
            case 24: {
                // Inserts one notification preferences entity through the access-key DAO's adapter
                // inside a transaction; the matching read is the single-row preferences branch in
                // call().
                CsdAccessKeyDao csdAccessKeyDao = (CsdAccessKeyDao) owner;
                AppDatabase database = csdAccessKeyDao.database;
                AppDatabase endDatabase = csdAccessKeyDao.database;
                database.beginTransaction();
                try {
                    csdAccessKeyDao.insertionAdapter.insert((PsLteProductPreferences) argument);
                    csdAccessKeyDao.database.setTransactionSuccessful();
                    return;
                } finally {
                    endDatabase.endTransaction();
                }
            }
            default: {
                // Fallback write for ids 6, 21, 22, 23 and 27, and for any other id without a case
                // here. It runs the product summary DAO's connection-status statement with the
                // String argument bound to its first placeholder.
                ProductSummaryDaoImpl productSummaryDaoImpl = (ProductSummaryDaoImpl) owner;
                SharedSqliteStatement statement = productSummaryDaoImpl.updateConnectionStatusStatement;
                SharedSqliteStatement releaseStatement = productSummaryDaoImpl.updateConnectionStatusStatement;
                SqlStatement sql = statement.acquire();
                sql.bindString(1, (String) argument);
                try {
                    productSummaryDaoImpl.database.beginTransaction();
                    try {
                        sql.executeUpdateDelete();
                        productSummaryDaoImpl.database.setTransactionSuccessful();
                        return;
                    } finally {
                        productSummaryDaoImpl.database.endTransaction();
                    }
                } finally {
                    releaseStatement.release(sql);
                }
            }
        }
    }

    /**
     * When the garbage collector finalizes the task, this releases the QueryStatement held in
     * argument for ids 9, 12, 13, 16, 20, 25, 26, 28 and 29. When that happens is up to the
     * collector.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (taskId) {
            case 9:
            case 12:
            case 13:
            case 16:
            case 20:
            case 25:
            case 26:
            case 28:
            case 29:
                ((QueryStatement) argument).release();
                return;
        }
        // For every other id, the default Object finalization runs instead.
        super.finalize();
    }
}
