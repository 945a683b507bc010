/*
 * Maps rows of the lte_collar table into PsLteCollar objects and hands list changes to background
 * tasks. The two blocking readers, getAllCollars and getCollarByName, share one flow: acquire a
 * QueryStatement, bind any argument, check the database, open a cursor, resolve every column index
 * by name, rebuild each collar from flat columns and nested groups, then close the cursor and
 * release the statement in a finally block. The observe methods give a prepared statement and the
 * lte_collar table name to CollarCursorCallable and QueryObservables. The two write methods copy
 * their input list and wrap it in an LteCollarBatchTask inside a Completable. All queries share
 * the one AppDatabase and the converter fields created with the DAO.
 */
package app.data.dao;

import app.error.QueryObservables;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.boundary.SharedHelpers;
import app.converters.BoundaryCoordinateListConverter;
import app.db.util.CursorQueries;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.work.InsertionAdapter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.lte.PsLteBattery;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarPreferences;
import net.rensatix.platform.data.models.lte.PsLteConnection;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.lte.PsLteFirmwareData;
import net.rensatix.platform.data.models.lte.PsLteLocation;
import net.rensatix.platform.data.models.lte.PsLteLocationDataConverter;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeStateConverter;
import net.rensatix.platform.data.models.lte.PsLteShadowTimestamp;
import net.rensatix.platform.data.models.lte.PsLteUserInProximity;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetDataConverter;

/**
 * Final, so the readers below keep exactly this mapping; every method the interface requires is
 * implemented against the single database given to the constructor.
 */
public final class LteCollarDaoImpl implements RatingTableDao {
    public final InsertionAdapter insertionAdapter;

    public final SharedHelpers mapTypeConverter = new SharedHelpers();

    /**
     * Turns the text stored in fence_gpsState_areaCoordinates into a List of coordinates; both
     * readers use this one instance.
     */
    public final BoundaryCoordinateListConverter coordinateListConverter = new BoundaryCoordinateListConverter(19);
    /**
     * The only database handle; every query in this class runs against it, and it is passed to
     * each LteCollarUpdateQuery and to the InsertionAdapter.
     */
    public final AppDatabase database;
    /**
     * Each LteCollarUpdateQuery field below is bound to the same database and differs only by the
     * integer given in the constructor.
     */
    public final LteCollarUpdateQuery insertOperation;
    public final LteCollarUpdateQuery deleteOperation;
    public final LteCollarUpdateQuery updateOperation;
    public final LteCollarUpdateQuery upsertOperation;
    public final LteCollarUpdateQuery clearOperation;
    public final LteCollarUpdateQuery countOperation;
    public final LteCollarUpdateQuery existsOperation;
    public final LteCollarUpdateQuery refreshOperation;
    public final LteCollarUpdateQuery firstOperation;
    public final LteCollarUpdateQuery lastOperation;
    public final LteCollarUpdateQuery listOperation;
    /** DELETE of one collar by thing name (BackgroundTask kind 18, after the collar is removed from the account). */
    public final LteCollarUpdateQuery deleteByNameQuery;

    /**
     * All helpers are created here, once, so each query object and adapter exists before any DAO
     * method can run and stays for the DAO's lifetime.
     */
    public LteCollarDaoImpl(AppDatabase database) {
        this.database = database;
        // The adapter receives this DAO as well as the database.
        this.insertionAdapter = new InsertionAdapter(this, database, 17);
        this.insertOperation = new LteCollarUpdateQuery(database, 3);
        this.deleteByNameQuery = new LteCollarUpdateQuery(database, 1);
        this.deleteOperation = new LteCollarUpdateQuery(database, 4);
        this.updateOperation = new LteCollarUpdateQuery(database, 5);
        this.upsertOperation = new LteCollarUpdateQuery(database, 6);
        this.clearOperation = new LteCollarUpdateQuery(database, 7);
        this.countOperation = new LteCollarUpdateQuery(database, 8);
        this.existsOperation = new LteCollarUpdateQuery(database, 9);
        this.refreshOperation = new LteCollarUpdateQuery(database, 10);
        this.firstOperation = new LteCollarUpdateQuery(database, 0);
        this.lastOperation = new LteCollarUpdateQuery(database, 1);
        this.listOperation = new LteCollarUpdateQuery(database, 2);
    }

    /**
     * Maps the exact stored text to a PsProductType constant by case-sensitive match, for example
     * "GPSLTE_2_COLLAR" gives GPSLTE_2_COLLAR, while "gpslte" or any name not listed reaches the
     * default branch and throws.
     */
    public static PsProductType parseProductType(String str) {
        // Dereferences the argument first, so a null column value fails here with a
        // NullPointerException instead of producing a constant.
        str.getClass();
        switch (str) {
            case "PELVETEC":
                return PsProductType.PELVETEC;
            case "GPSBASIC":
                return PsProductType.GPSBASIC;
            case "TORSAVO":
                return PsProductType.TORSAVO;
            case "GPSLTE_2_BASE":
                return PsProductType.GPSLTE_2_BASE;
            case "GPSLTE_COLLAR":
                return PsProductType.GPSLTE_COLLAR;
            case "UNKNOWN":
                return PsProductType.UNKNOWN;
            case "BELNELIX":
                return PsProductType.BELNELIX;
            case "GPSLTE_2_COLLAR":
                return PsProductType.GPSLTE_2_COLLAR;
            case "PRISANO":
                return PsProductType.PRISANO;
            case "SELRETRA":
                return PsProductType.SELRETRA;
            case "FENBENO":
                return PsProductType.FENBENO;
            case "GPSLTE":
                return PsProductType.GPSLTE;
            default:
                // The exception leaves the calling reader, so one unknown product type aborts the
                // whole result; the reader's finally block still closes its cursor.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override // app.data.dao.RatingTableDao
    public final ArrayList getAllCollars() {
        // The first argument matches the number of ? placeholders in the SQL: zero here, one in
        // the by-name queries below.
        QueryStatement statement = QueryStatement.acquire(0, "SELECT * FROM lte_collar");
        AppDatabase appDatabase = this.database;
        // Runs before the cursor opens; if this check throws, no cursor exists yet, so there is
        // nothing to close.
        appDatabase.assertNotSuspendingTransaction();
        // The cursor and the statement are both freed in the finally block below, whether the
        // mapping finishes or throws.
        Cursor cursor = CursorQueries.query(appDatabase, statement);
        try {
            // Looking each index up by name makes the mapping independent of column order in the
            // table; a column missing from the result throws before any row is read.
            int colThingName = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int colProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int colConnectionStatus = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
            int colCradleConnection = CursorUtil.getColumnIndexOrThrow(cursor, "cradleConnection");
            int colPet = CursorUtil.getColumnIndexOrThrow(cursor, "pet");
            int colCurrentLocation = CursorUtil.getColumnIndexOrThrow(cursor, "currentLocation");
            int colBoundaryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "boundaryStatus");
            int colMacAddress = CursorUtil.getColumnIndexOrThrow(cursor, "macAddress");
            int colLostDogModeState = CursorUtil.getColumnIndexOrThrow(cursor, "lostDogModeState");
            int colBleDetectionTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "bleDetectionTimestamp");
            int colFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_version");
            int colFirmwareReady = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_ready");
            int colFirmwarePercentage = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_percentage");
            int colFirmwareUpgrade = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_upgrade");
            int colFirmwareStatus = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_status");
            int colFirmwareTimeRemaining = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_estimatedTimeRemaining");
            int colFirmwareFailureReason = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_failureReason");
            int colBatteryLevel = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int colBatteryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "battery_status");
            int colHasLicense = CursorUtil.getColumnIndexOrThrow(cursor, "lteConnection_hasLicense");
            int colActivationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "lteConnection_activationStatus");
            int colConnectionStrength = CursorUtil.getColumnIndexOrThrow(cursor, "lteConnection_connectionStrength");
            int colPrefFriendlyName = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_friendlyName");
            int colStimLevelMain = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_stimLevelMain");
            int colStimLevelZones = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_stimLevelZones");
            int colSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendErrorNotifications");
            int colSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendExtendedOfflineNotifications");
            int colSendLowBatteryNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendLowBatteryNotifications");
            int colSendPetEscapeNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendPetEscapeNotifications");
            int colSendPetReturnNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendPetReturnNotifications");
            int colSendUpdatePausedNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendUpdatePausedNotifications");
            int colSendOtaNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendOtaNotifications");
            int colFenceId = CursorUtil.getColumnIndexOrThrow(cursor, "fence_fenceId");
            int colFenceEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "fence_enabled");
            int colFenceFriendlyName = CursorUtil.getColumnIndexOrThrow(cursor, "fence_friendlyName");
            int colFenceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "fence_address");
            int colMapZoom = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapZoom");
            int colMapType = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapType");
            int colMapBearing = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapBering");
            int colFenceRevision = CursorUtil.getColumnIndexOrThrow(cursor, "fence_fenceRevision");
            int colAreaCoordinates = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_areaCoordinates");
            int colSafeStartLat = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_safeStart_lat");
            int colSafeStartLng = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_safeStart_lng");
            int colSafeStartAlt = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_safeStart_alt");
            int colMapCenterLat = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapCenter_lat");
            int colMapCenterLng = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapCenter_lng");
            int colMapCenterAlt = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapCenter_alt");
            int colProximityUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userProximity_userId");
            int colProximityFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "userProximity_firstName");
            int colProximityTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "userProximity_timestamp");
            int colShadowFromCollarDynamic = CursorUtil.getColumnIndexOrThrow(cursor, "shadowTimestamp_fromCollarDynamic");
            int colShadowFromCollarStatic = CursorUtil.getColumnIndexOrThrow(cursor, "shadowTimestamp_fromCollarStatic");
            int colShadowToCollar = CursorUtil.getColumnIndexOrThrow(cursor, "shadowTimestamp_toCollar");
            // Sized to the row count up front, so adding the rows never has to grow the list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once and
            // stops after the last; with zero rows the loop body never runs.
            while (cursor.moveToNext()) {
                String thingName = cursor.getString(colThingName);
                // Any productType text outside the names in parseProductType throws here and ends
                // the whole read.
                PsProductType productType = parseProductType(cursor.getString(colProductType));
                String connectionStatus = cursor.getString(colConnectionStatus);
                String cradleConnection = cursor.getString(colCradleConnection);
                // A NULL pet column is passed on as null rather than read as a string; the pet
                // converter then decides what that means.
                String petValue = cursor.isNull(colPet) ? null : cursor.getString(colPet);
                PsModelPet pet = PsModelPetDataConverter.INSTANCE.toPsModelPet(petValue);
                // The location column goes through the same null-then-convert step as the pet
                // column.
                String locationValue = cursor.isNull(colCurrentLocation) ? null : cursor.getString(colCurrentLocation);
                PsLteLocation location = PsLteLocationDataConverter.INSTANCE.toPsLteLocation(locationValue);
                String boundaryStatus = cursor.isNull(colBoundaryStatus) ? null : cursor.getString(colBoundaryStatus);
                String macAddress = cursor.getString(colMacAddress);
                String lostDogModeValue = cursor.getString(colLostDogModeState);
                // The lost dog mode text is passed straight to its converter, with no null check
                // before it.
                PsLteLostDogModeState lostDogModeState = PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(lostDogModeValue);
                // Boxed as Long so that a NULL timestamp stays distinct from a stored 0.
                Long bleDetectionTimestamp = cursor.isNull(colBleDetectionTimestamp) ? null : Long.valueOf(cursor.getLong(colBleDetectionTimestamp));
                // An embedded object is null only when all of its columns are null
                PsLteFirmwareData firmwareData;
                // If any one of the seven firmware columns holds a value, the object is built; for
                // example a row with only firmware_status set still yields a PsLteFirmwareData,
                // with percentage, upgrade, time remaining and failure reason all null.
                if (cursor.isNull(colFirmwareVersion) && cursor.isNull(colFirmwareReady) && cursor.isNull(colFirmwarePercentage)
                        && cursor.isNull(colFirmwareUpgrade) && cursor.isNull(colFirmwareStatus)
                        && cursor.isNull(colFirmwareTimeRemaining) && cursor.isNull(colFirmwareFailureReason)) {
                    firmwareData = null;
                } else {
                    String firmwareVersion = cursor.getString(colFirmwareVersion);
                    // Booleans are stored as integers: 0 reads as false and any other value, such
                    // as 1, as true.
                    boolean firmwareReady = cursor.getInt(colFirmwareReady) != 0;
                    Double firmwarePercentage = cursor.isNull(colFirmwarePercentage) ? null : Double.valueOf(cursor.getDouble(colFirmwarePercentage));
                    String firmwareUpgrade = cursor.isNull(colFirmwareUpgrade) ? null : cursor.getString(colFirmwareUpgrade);
                    String firmwareStatus = cursor.isNull(colFirmwareStatus) ? null : cursor.getString(colFirmwareStatus);
                    Double firmwareTimeRemaining = cursor.isNull(colFirmwareTimeRemaining) ? null : Double.valueOf(cursor.getDouble(colFirmwareTimeRemaining));
                    String firmwareFailureReason = cursor.isNull(colFirmwareFailureReason) ? null : cursor.getString(colFirmwareFailureReason);
                    firmwareData = new PsLteFirmwareData(firmwareVersion, firmwareReady, firmwarePercentage, firmwareUpgrade, firmwareStatus, firmwareTimeRemaining, firmwareFailureReason);
                }
                PsLteBattery battery;
                // Battery is null only when both columns are NULL; a NULL level with a set status
                // gives a battery whose level is null.
                if (cursor.isNull(colBatteryLevel) && cursor.isNull(colBatteryStatus)) {
                    battery = null;
                } else {
                    Integer batteryLevel = cursor.isNull(colBatteryLevel) ? null : Integer.valueOf(cursor.getInt(colBatteryLevel));
                    String batteryStatus = cursor.getString(colBatteryStatus);
                    battery = new PsLteBattery(batteryLevel, batteryStatus);
                }
                // Built with no all-null check, so every collar returned carries a non-null
                // PsLteConnection; hasLicense follows the same non-zero-is-true rule.
                PsLteConnection connection = new PsLteConnection(cursor.getInt(colHasLicense) != 0, cursor.getString(colActivationStatus), cursor.getInt(colConnectionStrength));
                PsLteCollarPreferences preferences;
                // The ten preference columns follow the same all-NULL rule as firmware and
                // battery.
                if (cursor.isNull(colPrefFriendlyName) && cursor.isNull(colStimLevelMain) && cursor.isNull(colStimLevelZones)
                        && cursor.isNull(colSendErrorNotifications) && cursor.isNull(colSendExtendedOfflineNotifications)
                        && cursor.isNull(colSendLowBatteryNotifications) && cursor.isNull(colSendPetEscapeNotifications)
                        && cursor.isNull(colSendPetReturnNotifications) && cursor.isNull(colSendUpdatePausedNotifications)
                        && cursor.isNull(colSendOtaNotifications)) {
                    preferences = null;
                } else {
                    // Only the friendly name keeps NULL as null; the two stimulation levels are
                    // plain ints and each notification flag is true when its stored integer is
                    // non-zero.
                    preferences = new PsLteCollarPreferences(cursor.isNull(colPrefFriendlyName) ? null : cursor.getString(colPrefFriendlyName), cursor.getInt(colStimLevelMain), cursor.getInt(colStimLevelZones), cursor.getInt(colSendErrorNotifications) != 0, cursor.getInt(colSendExtendedOfflineNotifications) != 0, cursor.getInt(colSendLowBatteryNotifications) != 0, cursor.getInt(colSendPetEscapeNotifications) != 0, cursor.getInt(colSendPetReturnNotifications) != 0, cursor.getInt(colSendUpdatePausedNotifications) != 0, cursor.getInt(colSendOtaNotifications) != 0);
                }
                PsWelraLix fence;
                // The check spans all fifteen fence columns, including the nested gpsState and
                // mapCenter ones, so the fence becomes null only when none of them holds a value.
                if (cursor.isNull(colFenceId) && cursor.isNull(colFenceEnabled) && cursor.isNull(colFenceFriendlyName)
                        && cursor.isNull(colFenceAddress) && cursor.isNull(colMapZoom) && cursor.isNull(colMapType)
                        && cursor.isNull(colMapBearing) && cursor.isNull(colFenceRevision) && cursor.isNull(colAreaCoordinates)
                        && cursor.isNull(colSafeStartLat) && cursor.isNull(colSafeStartLng) && cursor.isNull(colSafeStartAlt)
                        && cursor.isNull(colMapCenterLat) && cursor.isNull(colMapCenterLng) && cursor.isNull(colMapCenterAlt)) {
                    fence = null;
                } else {
                    String fenceId = cursor.getString(colFenceId);
                    // Read as a boxed Integer first so that NULL can be kept apart from 0.
                    Integer enabledValue = cursor.isNull(colFenceEnabled) ? null : Integer.valueOf(cursor.getInt(colFenceEnabled));
                    // Three-way result: NULL gives null, 0 gives false, any other value such as 1
                    // gives true.
                    Boolean enabled = enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0);
                    String fenceFriendlyName = cursor.getString(colFenceFriendlyName);
                    String fenceAddress = cursor.getString(colFenceAddress);
                    // Zoom is read as a primitive long, so it has no null state of its own.
                    long mapZoom = cursor.getLong(colMapZoom);
                    String mapTypeValue = cursor.isNull(colMapType) ? null : cursor.getString(colMapType);
                    // findBoundaryMapType is a companion call. mapTypeValue is null when the
                    // fence_mapType column is NULL.
                    this.mapTypeConverter.getClass();
                    PsBoundaryMapType mapType = SharedHelpers.Companion.findBoundaryMapType(mapTypeValue);
                    float mapBearing = cursor.getFloat(colMapBearing);
                    String fenceRevision = cursor.getString(colFenceRevision);
                    String areaCoordinatesValue = cursor.getString(colAreaCoordinates);
                    // The whole area polygon is stored in one text column and rebuilt into a List
                    // by the shared converter.
                    List areaCoordinates = this.coordinateListConverter.toCoordinateList(areaCoordinatesValue);
                    double safeStartLat = cursor.getDouble(colSafeStartLat);
                    double safeStartLng = cursor.getDouble(colSafeStartLng);
                    Double safeStartAlt = cursor.isNull(colSafeStartAlt) ? null : Double.valueOf(cursor.getDouble(colSafeStartAlt));
                    // Latitude and longitude are primitives, while altitude stays a nullable
                    // Double, so a NULL altitude is kept as null.
                    PsBoundaryCoordinate safeStart = new PsBoundaryCoordinate(safeStartLat, safeStartLng, safeStartAlt);
                    // The safe start point and the area coordinates together form the fence's GPS
                    // state.
                    PsGpsState gpsState = new PsGpsState(safeStart, areaCoordinates);
                    double mapCenterLat = cursor.getDouble(colMapCenterLat);
                    double mapCenterLng = cursor.getDouble(colMapCenterLng);
                    // The map center altitude follows the same nullable rule as the safe start
                    // altitude.
                    Double mapCenterAlt = cursor.isNull(colMapCenterAlt) ? null : Double.valueOf(cursor.getDouble(colMapCenterAlt));
                    // The constructor takes its arguments in a different order than the columns
                    // are read: gpsState comes before mapZoom, and the map center comes before
                    // mapType, mapBearing and fenceRevision.
                    fence = new PsWelraLix(fenceId, enabled, fenceFriendlyName, fenceAddress, gpsState, mapZoom, new PsBoundaryCoordinate(mapCenterLat, mapCenterLng, mapCenterAlt), mapType, mapBearing, fenceRevision);
                }
                PsLteUserInProximity userInProximity;
                // The user in proximity is null only when all three of its columns are NULL;
                // otherwise each member keeps its own NULL as null.
                if (cursor.isNull(colProximityUserId) && cursor.isNull(colProximityFirstName) && cursor.isNull(colProximityTimestamp)) {
                    userInProximity = null;
                } else {
                    String proximityUserId = cursor.isNull(colProximityUserId) ? null : cursor.getString(colProximityUserId);
                    String proximityFirstName = cursor.isNull(colProximityFirstName) ? null : cursor.getString(colProximityFirstName);
                    String proximityTimestamp = cursor.isNull(colProximityTimestamp) ? null : cursor.getString(colProximityTimestamp);
                    userInProximity = new PsLteUserInProximity(proximityUserId, proximityFirstName, proximityTimestamp);
                }
                // The shadow timestamp is always built from three longs with no null check, and
                // the collar constructor takes the groups in its own order, with firmware and
                // battery ahead of cradleConnection and connection.
                arrayList.add(new PsLteCollar(thingName, productType, connectionStatus, firmwareData, battery, cradleConnection, connection, preferences, pet, location, fence, boundaryStatus, macAddress, lostDogModeState, userInProximity, new PsLteShadowTimestamp(cursor.getLong(colShadowFromCollarDynamic), cursor.getLong(colShadowFromCollarStatic), cursor.getLong(colShadowToCollar)), bleDetectionTimestamp));
            }
            // Returned from inside the try, so the finally block still runs and frees the cursor
            // and the statement before the caller gets the list.
            return arrayList;
        } finally {
            // The cursor is closed before the statement it came from is released.
            cursor.close();
            statement.release();
        }
    }

    @Override // app.data.dao.RatingTableDao
    public final PsLteCollar getCollarByName(String str) {
        PsWelraLix psWelraLix;
        PsLteCollar psLteCollar;
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM lte_collar WHERE thingName = ?");
        // Placeholder indexes start at 1, so this fills the single ? in the WHERE clause.
        statement.bindString(1, str);
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = CursorQueries.query(appDatabase, statement);
        try {
            int colThingName = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
            int colProductType = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
            int colConnectionStatus = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
            int colCradleConnection = CursorUtil.getColumnIndexOrThrow(cursor, "cradleConnection");
            int colPet = CursorUtil.getColumnIndexOrThrow(cursor, "pet");
            int colCurrentLocation = CursorUtil.getColumnIndexOrThrow(cursor, "currentLocation");
            int colBoundaryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "boundaryStatus");
            int colMacAddress = CursorUtil.getColumnIndexOrThrow(cursor, "macAddress");
            int colLostDogModeState = CursorUtil.getColumnIndexOrThrow(cursor, "lostDogModeState");
            int colBleDetectionTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "bleDetectionTimestamp");
            int colFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_version");
            int colFirmwareReady = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_ready");
            int colFirmwarePercentage = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_percentage");
            int colFirmwareUpgrade = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_upgrade");
            int colFirmwareStatus = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_status");
            int colFirmwareTimeRemaining = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_estimatedTimeRemaining");
            int colFirmwareFailureReason = CursorUtil.getColumnIndexOrThrow(cursor, "firmware_failureReason");
            int colBatteryLevel = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int colBatteryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "battery_status");
            int colHasLicense = CursorUtil.getColumnIndexOrThrow(cursor, "lteConnection_hasLicense");
            int colActivationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "lteConnection_activationStatus");
            int colConnectionStrength = CursorUtil.getColumnIndexOrThrow(cursor, "lteConnection_connectionStrength");
            int colPrefFriendlyName = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_friendlyName");
            int colStimLevelMain = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_stimLevelMain");
            int colStimLevelZones = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_stimLevelZones");
            int colSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendErrorNotifications");
            int colSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendExtendedOfflineNotifications");
            int colSendLowBatteryNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendLowBatteryNotifications");
            int colSendPetEscapeNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendPetEscapeNotifications");
            int colSendPetReturnNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendPetReturnNotifications");
            int colSendUpdatePausedNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendUpdatePausedNotifications");
            int colSendOtaNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "preferences_sendOtaNotifications");
            int colFenceId = CursorUtil.getColumnIndexOrThrow(cursor, "fence_fenceId");
            int colFenceEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "fence_enabled");
            int colFenceFriendlyName = CursorUtil.getColumnIndexOrThrow(cursor, "fence_friendlyName");
            int colFenceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "fence_address");
            int colMapZoom = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapZoom");
            int colMapType = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapType");
            int colMapBearing = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapBering");
            int colFenceRevision = CursorUtil.getColumnIndexOrThrow(cursor, "fence_fenceRevision");
            int colAreaCoordinates = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_areaCoordinates");
            int colSafeStartLat = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_safeStart_lat");
            int colSafeStartLng = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_safeStart_lng");
            int colSafeStartAlt = CursorUtil.getColumnIndexOrThrow(cursor, "fence_gpsState_safeStart_alt");
            int colMapCenterLat = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapCenter_lat");
            int colMapCenterLng = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapCenter_lng");
            int colMapCenterAlt = CursorUtil.getColumnIndexOrThrow(cursor, "fence_mapCenter_alt");
            int colProximityUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userProximity_userId");
            int colProximityFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "userProximity_firstName");
            int colProximityTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "userProximity_timestamp");
            int colShadowFromCollarDynamic = CursorUtil.getColumnIndexOrThrow(cursor, "shadowTimestamp_fromCollarDynamic");
            int colShadowFromCollarStatic = CursorUtil.getColumnIndexOrThrow(cursor, "shadowTimestamp_fromCollarStatic");
            int colShadowToCollar = CursorUtil.getColumnIndexOrThrow(cursor, "shadowTimestamp_toCollar");
            // moveToFirst is false for an empty result, which sends control to the null branch; if
            // several rows matched, only the first is mapped.
            if (cursor.moveToFirst()) {
                String thingName = cursor.getString(colThingName);
                PsProductType productType = parseProductType(cursor.getString(colProductType));
                String connectionStatus = cursor.getString(colConnectionStatus);
                String cradleConnection = cursor.getString(colCradleConnection);
                String petValue = cursor.isNull(colPet) ? null : cursor.getString(colPet);
                PsModelPet pet = PsModelPetDataConverter.INSTANCE.toPsModelPet(petValue);
                String locationValue = cursor.isNull(colCurrentLocation) ? null : cursor.getString(colCurrentLocation);
                PsLteLocation location = PsLteLocationDataConverter.INSTANCE.toPsLteLocation(locationValue);
                String boundaryStatus = cursor.isNull(colBoundaryStatus) ? null : cursor.getString(colBoundaryStatus);
                String macAddress = cursor.getString(colMacAddress);
                String lostDogModeValue = cursor.getString(colLostDogModeState);
                PsLteLostDogModeState lostDogModeState = PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(lostDogModeValue);
                Long bleDetectionTimestamp = cursor.isNull(colBleDetectionTimestamp) ? null : Long.valueOf(cursor.getLong(colBleDetectionTimestamp));
                // The firmware, battery, preference, fence and proximity groups use the same
                // all-NULL rules as in getAllCollars.
                PsLteFirmwareData firmwareData;
                if (cursor.isNull(colFirmwareVersion) && cursor.isNull(colFirmwareReady) && cursor.isNull(colFirmwarePercentage)
                        && cursor.isNull(colFirmwareUpgrade) && cursor.isNull(colFirmwareStatus)
                        && cursor.isNull(colFirmwareTimeRemaining) && cursor.isNull(colFirmwareFailureReason)) {
                    firmwareData = null;
                } else {
                    String firmwareVersion = cursor.getString(colFirmwareVersion);
                    boolean firmwareReady = cursor.getInt(colFirmwareReady) != 0;
                    Double firmwarePercentage = cursor.isNull(colFirmwarePercentage) ? null : Double.valueOf(cursor.getDouble(colFirmwarePercentage));
                    String firmwareUpgrade = cursor.isNull(colFirmwareUpgrade) ? null : cursor.getString(colFirmwareUpgrade);
                    String firmwareStatus = cursor.isNull(colFirmwareStatus) ? null : cursor.getString(colFirmwareStatus);
                    Double firmwareTimeRemaining = cursor.isNull(colFirmwareTimeRemaining) ? null : Double.valueOf(cursor.getDouble(colFirmwareTimeRemaining));
                    String firmwareFailureReason = cursor.isNull(colFirmwareFailureReason) ? null : cursor.getString(colFirmwareFailureReason);
                    firmwareData = new PsLteFirmwareData(firmwareVersion, firmwareReady, firmwarePercentage, firmwareUpgrade, firmwareStatus, firmwareTimeRemaining, firmwareFailureReason);
                }
                PsLteBattery battery;
                if (cursor.isNull(colBatteryLevel) && cursor.isNull(colBatteryStatus)) {
                    battery = null;
                } else {
                    Integer batteryLevel = cursor.isNull(colBatteryLevel) ? null : Integer.valueOf(cursor.getInt(colBatteryLevel));
                    String batteryStatus = cursor.getString(colBatteryStatus);
                    battery = new PsLteBattery(batteryLevel, batteryStatus);
                }
                PsLteConnection connection = new PsLteConnection(cursor.getInt(colHasLicense) != 0, cursor.getString(colActivationStatus), cursor.getInt(colConnectionStrength));
                PsLteCollarPreferences preferences;
                if (cursor.isNull(colPrefFriendlyName) && cursor.isNull(colStimLevelMain) && cursor.isNull(colStimLevelZones)
                        && cursor.isNull(colSendErrorNotifications) && cursor.isNull(colSendExtendedOfflineNotifications)
                        && cursor.isNull(colSendLowBatteryNotifications) && cursor.isNull(colSendPetEscapeNotifications)
                        && cursor.isNull(colSendPetReturnNotifications) && cursor.isNull(colSendUpdatePausedNotifications)
                        && cursor.isNull(colSendOtaNotifications)) {
                    preferences = null;
                } else {
                    preferences = new PsLteCollarPreferences(cursor.isNull(colPrefFriendlyName) ? null : cursor.getString(colPrefFriendlyName), cursor.getInt(colStimLevelMain), cursor.getInt(colStimLevelZones), cursor.getInt(colSendErrorNotifications) != 0, cursor.getInt(colSendExtendedOfflineNotifications) != 0, cursor.getInt(colSendLowBatteryNotifications) != 0, cursor.getInt(colSendPetEscapeNotifications) != 0, cursor.getInt(colSendPetReturnNotifications) != 0, cursor.getInt(colSendUpdatePausedNotifications) != 0, cursor.getInt(colSendOtaNotifications) != 0);
                }
                // The fence result goes into psWelraLix, declared at the top of the method,
                // instead of a local declared here.
                if (cursor.isNull(colFenceId) && cursor.isNull(colFenceEnabled) && cursor.isNull(colFenceFriendlyName)
                        && cursor.isNull(colFenceAddress) && cursor.isNull(colMapZoom) && cursor.isNull(colMapType)
                        && cursor.isNull(colMapBearing) && cursor.isNull(colFenceRevision) && cursor.isNull(colAreaCoordinates)
                        && cursor.isNull(colSafeStartLat) && cursor.isNull(colSafeStartLng) && cursor.isNull(colSafeStartAlt)
                        && cursor.isNull(colMapCenterLat) && cursor.isNull(colMapCenterLng) && cursor.isNull(colMapCenterAlt)) {
                    psWelraLix = null;
                } else {
                    String fenceId = cursor.getString(colFenceId);
                    Integer enabledValue = cursor.isNull(colFenceEnabled) ? null : Integer.valueOf(cursor.getInt(colFenceEnabled));
                    Boolean enabled = enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0);
                    String fenceFriendlyName = cursor.getString(colFenceFriendlyName);
                    String fenceAddress = cursor.getString(colFenceAddress);
                    long mapZoom = cursor.getLong(colMapZoom);
                    String mapTypeValue = cursor.isNull(colMapType) ? null : cursor.getString(colMapType);
                    this.mapTypeConverter.getClass();
                    PsBoundaryMapType mapType = SharedHelpers.Companion.findBoundaryMapType(mapTypeValue);
                    float mapBearing = cursor.getFloat(colMapBearing);
                    String fenceRevision = cursor.getString(colFenceRevision);
                    String areaCoordinatesValue = cursor.getString(colAreaCoordinates);
                    List areaCoordinates = this.coordinateListConverter.toCoordinateList(areaCoordinatesValue);
                    double safeStartLat = cursor.getDouble(colSafeStartLat);
                    double safeStartLng = cursor.getDouble(colSafeStartLng);
                    Double safeStartAlt = cursor.isNull(colSafeStartAlt) ? null : Double.valueOf(cursor.getDouble(colSafeStartAlt));
                    PsBoundaryCoordinate safeStart = new PsBoundaryCoordinate(safeStartLat, safeStartLng, safeStartAlt);
                    PsGpsState gpsState = new PsGpsState(safeStart, areaCoordinates);
                    double mapCenterLat = cursor.getDouble(colMapCenterLat);
                    double mapCenterLng = cursor.getDouble(colMapCenterLng);
                    Double mapCenterAlt = cursor.isNull(colMapCenterAlt) ? null : Double.valueOf(cursor.getDouble(colMapCenterAlt));
                    psWelraLix = new PsWelraLix(fenceId, enabled, fenceFriendlyName, fenceAddress, gpsState, mapZoom, new PsBoundaryCoordinate(mapCenterLat, mapCenterLng, mapCenterAlt), mapType, mapBearing, fenceRevision);
                }
                PsLteUserInProximity userInProximity;
                if (cursor.isNull(colProximityUserId) && cursor.isNull(colProximityFirstName) && cursor.isNull(colProximityTimestamp)) {
                    userInProximity = null;
                } else {
                    String proximityUserId = cursor.isNull(colProximityUserId) ? null : cursor.getString(colProximityUserId);
                    String proximityFirstName = cursor.isNull(colProximityFirstName) ? null : cursor.getString(colProximityFirstName);
                    String proximityTimestamp = cursor.isNull(colProximityTimestamp) ? null : cursor.getString(colProximityTimestamp);
                    userInProximity = new PsLteUserInProximity(proximityUserId, proximityFirstName, proximityTimestamp);
                }
                // The collar is assembled with the same argument order as in getAllCollars, so a
                // change to the PsLteCollar constructor has to be made in both readers.
                psLteCollar = new PsLteCollar(thingName, productType, connectionStatus, firmwareData, battery, cradleConnection, connection, preferences, pet, location, psWelraLix, boundaryStatus, macAddress, lostDogModeState, userInProximity, new PsLteShadowTimestamp(cursor.getLong(colShadowFromCollarDynamic), cursor.getLong(colShadowFromCollarStatic), cursor.getLong(colShadowToCollar)), bleDetectionTimestamp);
            } else {
                // No matching row gives null, so callers must handle an absent collar.
                psLteCollar = null;
            }
            // The finally block releases the cursor and the statement before this value reaches
            // the caller.
            return psLteCollar;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override // app.data.dao.RatingTableDao
    public final Observable observeAllCollars() {
        return QueryObservables.create(this.database, new String[]{"lte_collar"}, new CollarCursorCallable(this, QueryStatement.acquire(0, "SELECT * FROM lte_collar"), 0));
    }

    @Override // app.data.dao.RatingTableDao
    public final Observable observeCollarByName(String str) {
        // The thing name is bound now, so the returned observable always queries this one name; a
        // different name needs a new call.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM lte_collar WHERE thingName = ?");
        statement.bindString(1, str);
        // Same callable class as observeAllCollars, given the bound statement and the integer 1
        // instead of 0.
        return QueryObservables.create(this.database, new String[]{"lte_collar"}, new CollarCursorCallable(this, statement, 1));
    }

    /** Writes the collars in one transaction, off the subscriber's thread of choice. */
    @Override // app.data.dao.RatingTableDao
    public final Completable insertCollars(List<PsLteCollar> collars) {
        // The list is copied at call time, so changes the caller makes to its own list afterwards
        // do not reach the task. Completable.fromCallable runs nothing until subscription and runs
        // the task again on each new subscription.
        return Completable.fromCallable(new LteCollarBatchTask(this, new ArrayList(collars), 0));
    }

    /** Deletes the rows of the given thing names in one statement. */
    @Override // app.data.dao.RatingTableDao
    public final Completable deleteByThingNames(List<String> thingNames) {
        // The thing names are copied in the same way and run through the same task class, told
        // apart by the integer 1; nothing is deleted until the Completable is subscribed.
        return Completable.fromCallable(new LteCollarBatchTask(this, new ArrayList(thingNames), 1));
    }
}
