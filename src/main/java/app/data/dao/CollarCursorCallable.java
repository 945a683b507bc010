/*
 * Turns the rows of one collar query into PsLteCollar objects for a Callable whose result shape is
 * fixed by caseIndex. Each read method runs the stored QueryStatement through CursorQueries.query
 * against repository.database and resolves every column position by name before reading any row.
 * It then rebuilds each row from flat columns. Prefixed columns are gathered into embedded
 * objects, and most of those collapse to null when all their columns are NULL. Decoding is split
 * between converters held by the LteCollarDaoImpl and the shared converter singletons. Each read
 * closes its own cursor, while the statement is released only in finalize, so calling the same
 * instance again reruns the same statement.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.db.util.CursorQueries;
import app.db.room.QueryStatement;
import app.error.EmptyResultException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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
 * Runs a collar query. caseIndex 0 reads all rows into a list, 1 reads the first row or null,
 * any other value reads the first row and fails when there is none.
 */
public final class CollarCursorCallable implements Callable<Object> {
    /**
     * Set once in the constructor and read by call, querySingleCollar and finalize. Only 0 and 1
     * have branches of their own, so every other value behaves the same way. For example, 2 and -1
     * both reach queryCollar and both throw on an empty result.
     */
    public final int caseIndex;
    /**
     * Supplies the database handle that each query runs against, plus the parseProductType method
     * and the mapTypeConverter and coordinateListConverter fields used while decoding. This class
     * only reads from it and never writes back.
     */
    public final LteCollarDaoImpl repository;
    /**
     * Shared by every call on this instance and never released by the read methods themselves, so
     * the same compiled query can run any number of times. Its SQL text also becomes part of the
     * EmptyResultException message in queryCollar.
     */
    public final QueryStatement statement;

    /**
     * Stores the three values without checks. A null repository only fails later, when a read
     * method dereferences repository.database. A null statement only fails later as well, when
     * finalize calls release on it.
     */
    public CollarCursorCallable(LteCollarDaoImpl repository, QueryStatement statement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.statement = statement;
    }

    /**
     * Dispatches on caseIndex: 0 yields the List from queryCollars, and every other value yields a
     * single PsLteCollar or null through querySingleCollar. The return type is Object so that one
     * Callable class can carry both result shapes. Callers must cast according to the caseIndex
     * they chose.
     */
    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0:
                return queryCollars();
            // Case 1 and default call the same method because the real choice between returning
            // null and throwing is made by the second switch inside querySingleCollar. Merging
            // these two branches keeps the behaviour only as long as that inner switch stays as it
            // is.
            case 1:
                return querySingleCollar();
            default:
                return querySingleCollar();
        }
    }

    /**
     * Public, so it can be called without going through call. With caseIndex 0 it falls into the
     * default branch and throws on an empty result instead of producing a list. For example,
     * caseIndex 1 with no matching row returns null, while caseIndex 5 with no matching row throws
     * EmptyResultException.
     */
    public final PsLteCollar querySingleCollar() {
        switch (caseIndex) {
            case 1:
                return readFirstCollar();
            default:
                return queryCollar();
        }
    }

    /**
     * Decodes only the first row; any further rows are left unread. Because a missing row turns
     * into EmptyResultException, a normal return from this method never yields null. That
     * separates it from readFirstCollar, which decodes the same way.
     */
    private PsLteCollar queryCollar() {
        LteCollarDaoImpl repository = this.repository;
        QueryStatement statement = this.statement;
        // The cursor is obtained before the try, so if CursorQueries.query itself fails there is
        // no cursor to close. From the try onward, the finally block closes the cursor whether
        // decoding returns, throws on empty, or fails inside a converter.
        Cursor _cursor = CursorQueries.query(repository.database, statement);
        try {
            // Every column position is resolved by name before the first row is read. If the
            // result lacks any listed column, CursorUtil.getColumnIndexOrThrow throws
            // IllegalArgumentException here, even for a query that returns no rows. Looking up the
            // positions once also lets each later read use a plain integer index.
            final int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
            final int _cursorIndexOfCradleConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "cradleConnection");
            final int _cursorIndexOfPet = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
            final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocation");
            final int _cursorIndexOfBoundaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "boundaryStatus");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfLostDogModeState = CursorUtil.getColumnIndexOrThrow(_cursor, "lostDogModeState");
            final int _cursorIndexOfBleDetectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bleDetectionTimestamp");
            // Columns with the same prefix feed one embedded object. The seven firmware_ columns
            // build PsLteFirmwareData, and battery_, lteConnection_, preferences_, fence_,
            // userProximity_ and shadowTimestamp_ follow the same scheme. Those groups are what
            // the all-NULL checks below test.
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_ready");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_percentage");
            final int _cursorIndexOfUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_upgrade");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_status");
            final int _cursorIndexOfEstimatedTimeRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_estimatedTimeRemaining");
            final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_failureReason");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            // The _1 suffixes only keep local names apart where two groups share a field name,
            // such as firmware_status and battery_status, or preferences_friendlyName and
            // fence_friendlyName. When editing, match each index by its column string, not by its
            // suffix.
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status");
            final int _cursorIndexOfHasLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_hasLicense");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_activationStatus");
            final int _cursorIndexOfConnectionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_connectionStrength");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_friendlyName");
            final int _cursorIndexOfStimLevelMain = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_stimLevelMain");
            final int _cursorIndexOfStimLevelZones = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_stimLevelZones");
            final int _cursorIndexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendErrorNotifications");
            final int _cursorIndexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendExtendedOfflineNotifications");
            final int _cursorIndexOfSendLowBatteryNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendLowBatteryNotifications");
            final int _cursorIndexOfSendPetEscapeNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendPetEscapeNotifications");
            final int _cursorIndexOfSendPetReturnNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendPetReturnNotifications");
            final int _cursorIndexOfSendUpdatePausedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendUpdatePausedNotifications");
            final int _cursorIndexOfSendOtaNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendOtaNotifications");
            final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_fenceId");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_enabled");
            final int _cursorIndexOfFriendlyName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_friendlyName");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_address");
            final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapZoom");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapType");
            final int _cursorIndexOfBering = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapBering");
            final int _cursorIndexOfFenceRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_fenceRevision");
            // Fence columns nest two levels deep. gpsState holds a safeStart coordinate plus an
            // areaCoordinates string, and mapCenter is a second coordinate. All fifteen fence_
            // columns take part in the fence null check further down.
            final int _cursorIndexOfAreaCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_areaCoordinates");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_lng");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_alt");
            final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_lat");
            final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_lng");
            final int _cursorIndexOfAlt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_alt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_userId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_firstName");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_timestamp");
            final int _cursorIndexOfFromCollarDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_fromCollarDynamic");
            final int _cursorIndexOfFromCollarStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_fromCollarStatic");
            final int _cursorIndexOfToCollar = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_toCollar");
            // Assigned exactly once in either branch. The later null test can then tell the no-row
            // case apart from a decoded row, because a decoded row never leaves this null.
            final PsLteCollar _result;
            // moveToFirst returns false when the result has no rows. That path sets _result to
            // null and ends in the exception below. When there are rows, only the first one is
            // decoded.
            if (_cursor.moveToFirst()) {
                final String _tmpThingName;
                _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                final PsProductType _tmpProductType;
                // Product type text is decoded by the repository rather than by a converter
                // singleton. The mapping from stored string to PsProductType therefore lives in
                // LteCollarDaoImpl.parseProductType, and it runs once for each decoded row.
                _tmpProductType = repository.parseProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmpConnectionStatus;
                _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
                final String _tmpCradleConnection;
                _tmpCradleConnection = _cursor.getString(_cursorIndexOfCradleConnection);
                final String _tmp;
                // Pet and current location are each stored as a single text column and rebuilt by
                // converter singletons. A NULL column is passed on as null, so the converter
                // decides what a missing pet or location turns into.
                if (_cursor.isNull(_cursorIndexOfPet)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPet);
                }
                final PsModelPet _tmpPet;
                _tmpPet = PsModelPetDataConverter.INSTANCE.toPsModelPet(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCurrentLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCurrentLocation);
                }
                final PsLteLocation _tmpCurrentLocation;
                _tmpCurrentLocation = PsLteLocationDataConverter.INSTANCE.toPsLteLocation(_tmp_1);
                final String _tmpBoundaryStatus;
                if (_cursor.isNull(_cursorIndexOfBoundaryStatus)) {
                    _tmpBoundaryStatus = null;
                } else {
                    _tmpBoundaryStatus = _cursor.getString(_cursorIndexOfBoundaryStatus);
                }
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final String _tmp_2;
                // The lost-dog-mode text has no isNull check in front of it, unlike pet and
                // location. Whatever getString returns goes straight to
                // PsLteLostDogModeStateConverter.toLostDogMode.
                _tmp_2 = _cursor.getString(_cursorIndexOfLostDogModeState);
                final PsLteLostDogModeState _tmpLostDogModeState;
                _tmpLostDogModeState = PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(_tmp_2);
                // A boxed Long keeps a NULL bleDetectionTimestamp distinct from an actual stored
                // 0. A primitive long from getLong could not show that difference.
                final Long _tmpBleDetectionTimestamp;
                if (_cursor.isNull(_cursorIndexOfBleDetectionTimestamp)) {
                    _tmpBleDetectionTimestamp = null;
                } else {
                    _tmpBleDetectionTimestamp = _cursor.getLong(_cursorIndexOfBleDetectionTimestamp);
                }
                final PsLteFirmwareData _tmpFirmware;
                // Firmware is null only when all seven firmware_ columns are NULL. If even one is
                // set, for example firmware_percentage holding 42.0, a PsLteFirmwareData is built.
                // In that case the null-aware fields become null, while version and ready are read
                // with no null check.
                if (_cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfReady) && _cursor.isNull(_cursorIndexOfPercentage) && _cursor.isNull(_cursorIndexOfUpgrade) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfEstimatedTimeRemaining) && _cursor.isNull(_cursorIndexOfFailureReason)) {
                    _tmpFirmware = null;
                } else {
                    final String _tmpVersion;
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                    final boolean _tmpReady;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfReady);
                    // SQLite has no boolean type, so flags are stored as integers. Any non-zero
                    // value counts as true; for example, stored values of 1, 2 or -1 all give true
                    // and only 0 gives false.
                    _tmpReady = _tmp_3 != 0;
                    // Percentage and estimated time remaining stay boxed Double, so a NULL column
                    // becomes null instead of 0.0. That keeps an unknown percentage apart from a
                    // real 0.0.
                    final Double _tmpPercentage;
                    if (_cursor.isNull(_cursorIndexOfPercentage)) {
                        _tmpPercentage = null;
                    } else {
                        _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
                    }
                    final String _tmpUpgrade;
                    if (_cursor.isNull(_cursorIndexOfUpgrade)) {
                        _tmpUpgrade = null;
                    } else {
                        _tmpUpgrade = _cursor.getString(_cursorIndexOfUpgrade);
                    }
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final Double _tmpEstimatedTimeRemaining;
                    if (_cursor.isNull(_cursorIndexOfEstimatedTimeRemaining)) {
                        _tmpEstimatedTimeRemaining = null;
                    } else {
                        _tmpEstimatedTimeRemaining = _cursor.getDouble(_cursorIndexOfEstimatedTimeRemaining);
                    }
                    final String _tmpFailureReason;
                    if (_cursor.isNull(_cursorIndexOfFailureReason)) {
                        _tmpFailureReason = null;
                    } else {
                        _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
                    }
                    _tmpFirmware = new PsLteFirmwareData(_tmpVersion,_tmpReady,_tmpPercentage,_tmpUpgrade,_tmpStatus,_tmpEstimatedTimeRemaining,_tmpFailureReason);
                }
                final PsLteBattery _tmpBattery;
                // Battery is dropped only when both battery_level and battery_status are NULL. A
                // row with level 80 and a NULL status still builds a PsLteBattery, with 80 as the
                // level and the status taken from getString without a null check.
                if (_cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfStatus_1)) {
                    _tmpBattery = null;
                } else {
                    // Integer rather than int, so a NULL level can stay null while a present
                    // status still produces a battery object.
                    final Integer _tmpLevel;
                    if (_cursor.isNull(_cursorIndexOfLevel)) {
                        _tmpLevel = null;
                    } else {
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                    }
                    final String _tmpStatus_1;
                    _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
                    _tmpBattery = new PsLteBattery(_tmpLevel,_tmpStatus_1);
                }
                // Connection columns have no all-NULL check, so a PsLteConnection is built for
                // every decoded row. Firmware, battery, preferences, fence and proximity, by
                // contrast, can each come out null.
                final boolean _tmpHasLicense;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasLicense);
                _tmpHasLicense = _tmp_4 != 0;
                final String _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getString(_cursorIndexOfActivationStatus);
                final int _tmpConnectionStrength;
                _tmpConnectionStrength = _cursor.getInt(_cursorIndexOfConnectionStrength);
                final PsLteConnection _tmpConnection;
                _tmpConnection = new PsLteConnection(_tmpHasLicense,_tmpActivationStatus,_tmpConnectionStrength);
                final PsLteCollarPreferences _tmpPreferences;
                // Preferences collapse to null only when all ten preferences_ columns are NULL.
                // These are the friendly name, two stim levels and seven notification flags.
                if (_cursor.isNull(_cursorIndexOfFriendlyName) && _cursor.isNull(_cursorIndexOfStimLevelMain) && _cursor.isNull(_cursorIndexOfStimLevelZones) && _cursor.isNull(_cursorIndexOfSendErrorNotifications) && _cursor.isNull(_cursorIndexOfSendExtendedOfflineNotifications) && _cursor.isNull(_cursorIndexOfSendLowBatteryNotifications) && _cursor.isNull(_cursorIndexOfSendPetEscapeNotifications) && _cursor.isNull(_cursorIndexOfSendPetReturnNotifications) && _cursor.isNull(_cursorIndexOfSendUpdatePausedNotifications) && _cursor.isNull(_cursorIndexOfSendOtaNotifications)) {
                    _tmpPreferences = null;
                } else {
                    final String _tmpFriendlyName;
                    if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                        _tmpFriendlyName = null;
                    } else {
                        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                    }
                    // Only friendlyName is null-aware here. Both stim levels are read as plain int
                    // and every flag goes through getInt, none of them with an isNull check first.
                    final int _tmpStimLevelMain;
                    _tmpStimLevelMain = _cursor.getInt(_cursorIndexOfStimLevelMain);
                    final int _tmpStimLevelZones;
                    _tmpStimLevelZones = _cursor.getInt(_cursorIndexOfStimLevelZones);
                    // Each of the seven notification flags uses the same non-zero test. For
                    // example, a stored 0 gives false and a stored 1 gives true.
                    final boolean _tmpSendErrorNotifications;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSendErrorNotifications);
                    _tmpSendErrorNotifications = _tmp_5 != 0;
                    final boolean _tmpSendExtendedOfflineNotifications;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfSendExtendedOfflineNotifications);
                    _tmpSendExtendedOfflineNotifications = _tmp_6 != 0;
                    final boolean _tmpSendLowBatteryNotifications;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfSendLowBatteryNotifications);
                    _tmpSendLowBatteryNotifications = _tmp_7 != 0;
                    final boolean _tmpSendPetEscapeNotifications;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSendPetEscapeNotifications);
                    _tmpSendPetEscapeNotifications = _tmp_8 != 0;
                    final boolean _tmpSendPetReturnNotifications;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSendPetReturnNotifications);
                    _tmpSendPetReturnNotifications = _tmp_9 != 0;
                    final boolean _tmpSendUpdatePausedNotifications;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSendUpdatePausedNotifications);
                    _tmpSendUpdatePausedNotifications = _tmp_10 != 0;
                    final boolean _tmpSendOtaNotifications;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfSendOtaNotifications);
                    _tmpSendOtaNotifications = _tmp_11 != 0;
                    // Arguments follow the column order above. If a flag is added or moved, it has
                    // to match the parameter order of PsLteCollarPreferences, since all seven
                    // booleans share one type and a swap would still compile.
                    _tmpPreferences = new PsLteCollarPreferences(_tmpFriendlyName,_tmpStimLevelMain,_tmpStimLevelZones,_tmpSendErrorNotifications,_tmpSendExtendedOfflineNotifications,_tmpSendLowBatteryNotifications,_tmpSendPetEscapeNotifications,_tmpSendPetReturnNotifications,_tmpSendUpdatePausedNotifications,_tmpSendOtaNotifications);
                }
                final PsWelraLix _tmpFence;
                // The fence is null only when all fifteen fence_ columns are NULL. Even a single
                // set column, such as fence_mapZoom alone, builds a PsWelraLix with the remaining
                // fields taken as read.
                if (_cursor.isNull(_cursorIndexOfFenceId) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfFriendlyName_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBering) && _cursor.isNull(_cursorIndexOfFenceRevision) && _cursor.isNull(_cursorIndexOfAreaCoordinates) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfAlt) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1) && _cursor.isNull(_cursorIndexOfAlt_1)) {
                    _tmpFence = null;
                } else {
                    final String _tmpFenceId;
                    _tmpFenceId = _cursor.getString(_cursorIndexOfFenceId);
                    final Boolean _tmpEnabled;
                    // Enabled is decoded in two steps: NULL becomes a null Integer, and then the
                    // Integer becomes a Boolean. The fence can therefore report unknown as well as
                    // true or false. For example, a stored 0 gives FALSE and a stored 3 gives
                    // TRUE.
                    final Integer _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfEnabled)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getInt(_cursorIndexOfEnabled);
                    }
                    if (_tmp_12 == null) {
                        _tmpEnabled = null;
                    } else {
                        _tmpEnabled = _tmp_12 != 0;
                    }
                    final String _tmpFenceFriendlyName;
                    _tmpFenceFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName_1);
                    final String _tmpAddress;
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                    final long _tmpMapZoom;
                    // Zoom is read as a long and bearing as a float, both without null checks. Of
                    // the three map settings, only mapType can come out null before conversion.
                    _tmpMapZoom = _cursor.getLong(_cursorIndexOfZoom);
                    final String _tmpMapType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpMapType = null;
                    } else {
                        _tmpMapType = _cursor.getString(_cursorIndexOfType);
                    }
                    final PsBoundaryMapType _tmpMapType_1;
                    // mapTypeConverter receives the raw string, including null. Whatever
                    // findBoundaryMapType returns is what PsWelraLix stores as its map type.
                    _tmpMapType_1 = repository.mapTypeConverter.findBoundaryMapType(_tmpMapType);
                    final float _tmpMapBering;
                    _tmpMapBering = _cursor.getFloat(_cursorIndexOfBering);
                    final String _tmpFenceRevision;
                    _tmpFenceRevision = _cursor.getString(_cursorIndexOfFenceRevision);
                    final PsGpsState _tmpGpsState;
                    final List<PsBoundaryCoordinate> _tmpAreaCoordinates;
                    final String _tmp_13;
                    _tmp_13 = _cursor.getString(_cursorIndexOfAreaCoordinates);
                    // Area coordinates are kept in one text column and expanded into a List of
                    // PsBoundaryCoordinate by the repository's coordinateListConverter. That
                    // method is the single place where the stored list format is read.
                    _tmpAreaCoordinates = repository.coordinateListConverter.toCoordinateList(_tmp_13);
                    final PsBoundaryCoordinate _tmpSafeStart;
                    final double _tmpLat;
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                    final double _tmpLng;
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                    // Only altitude is boxed. A coordinate without a stored altitude keeps null
                    // there, while latitude and longitude are read as plain doubles.
                    final Double _tmpAlt;
                    if (_cursor.isNull(_cursorIndexOfAlt)) {
                        _tmpAlt = null;
                    } else {
                        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
                    }
                    _tmpSafeStart = new PsBoundaryCoordinate(_tmpLat,_tmpLng,_tmpAlt);
                    // PsGpsState takes the safeStart coordinate first and the area list second,
                    // which is the reverse of the order in which the columns were read above.
                    _tmpGpsState = new PsGpsState(_tmpSafeStart,_tmpAreaCoordinates);
                    final PsBoundaryCoordinate _tmpMapCenter;
                    final double _tmpLat_1;
                    _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
                    final double _tmpLng_1;
                    _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
                    final Double _tmpAlt_1;
                    if (_cursor.isNull(_cursorIndexOfAlt_1)) {
                        _tmpAlt_1 = null;
                    } else {
                        _tmpAlt_1 = _cursor.getDouble(_cursorIndexOfAlt_1);
                    }
                    // mapCenter repeats the safeStart pattern on the fence_mapCenter_ columns: two
                    // plain doubles and a boxed altitude.
                    _tmpMapCenter = new PsBoundaryCoordinate(_tmpLat_1,_tmpLng_1,_tmpAlt_1);
                    // Argument order differs from column order. gpsState comes between address and
                    // zoom, and mapCenter comes before mapType, so match by position in
                    // PsWelraLix, not by the column list.
                    _tmpFence = new PsWelraLix(_tmpFenceId,_tmpEnabled,_tmpFenceFriendlyName,_tmpAddress,_tmpGpsState,_tmpMapZoom,_tmpMapCenter,_tmpMapType_1,_tmpMapBering,_tmpFenceRevision);
                }
                final PsLteUserInProximity _tmpUserInProximity;
                // Proximity is null only when userId, firstName and timestamp are all NULL. Each
                // of the three is also null-aware on its own, so a partly filled row keeps its
                // gaps as nulls.
                if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpUserInProximity = null;
                } else {
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    final String _tmpFirstName;
                    if (_cursor.isNull(_cursorIndexOfFirstName)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    }
                    // This timestamp is read as text. That differs from bleDetectionTimestamp and
                    // the shadow timestamps, which are read as numbers.
                    final String _tmpTimestamp;
                    if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                    }
                    _tmpUserInProximity = new PsLteUserInProximity(_tmpUserId,_tmpFirstName,_tmpTimestamp);
                }
                // The three shadow timestamps have neither a group null check nor per-column
                // checks. Every decoded collar therefore carries a PsLteShadowTimestamp holding
                // whatever getLong returns.
                final PsLteShadowTimestamp _tmpShadow;
                final long _tmpFromCollarDynamic;
                _tmpFromCollarDynamic = _cursor.getLong(_cursorIndexOfFromCollarDynamic);
                final long _tmpFromCollarStatic;
                _tmpFromCollarStatic = _cursor.getLong(_cursorIndexOfFromCollarStatic);
                final long _tmpToCollar;
                _tmpToCollar = _cursor.getLong(_cursorIndexOfToCollar);
                _tmpShadow = new PsLteShadowTimestamp(_tmpFromCollarDynamic,_tmpFromCollarStatic,_tmpToCollar);
                // PsLteCollar takes its parts in an order unlike the column order. Firmware and
                // battery come before cradleConnection, and the fence sits between currentLocation
                // and boundaryStatus. Match the arguments by constructor position, not by the
                // order of the reads above.
                _result = new PsLteCollar(_tmpThingName,_tmpProductType,_tmpConnectionStatus,_tmpFirmware,_tmpBattery,_tmpCradleConnection,_tmpConnection,_tmpPreferences,_tmpPet,_tmpCurrentLocation,_tmpFence,_tmpBoundaryStatus,_tmpMacAddress,_tmpLostDogModeState,_tmpUserInProximity,_tmpShadow,_tmpBleDetectionTimestamp);
            } else {
                _result = null;
            }
            // The null test serves as the empty-result check, because a decoded row always
            // produces a non-null PsLteCollar. The exception message is the fixed prefix followed
            // by the text returned by statement.getSql().
            if (_result == null) {
                throw new EmptyResultException("Query returned empty result set: ".concat(statement.getSql()));
            }
            return _result;
        } finally {
            // Runs on a normal return and on any throw, including the EmptyResultException above.
            // The cursor is thus closed on every exit from the try.
            _cursor.close();
        }
    }

    /**
     * Decodes every row with the same rules as queryCollar and returns the collars in cursor
     * order. An empty result gives an empty list, not null or an exception. The caseIndex 0 branch
     * of call is the only caller shown.
     */
    private List<PsLteCollar> queryCollars() {
        LteCollarDaoImpl repository = this.repository;
        QueryStatement statement = this.statement;
        // Opened before the try for the same reason as in queryCollar: if the query fails, there
        // is nothing to close yet.
        Cursor _cursor = CursorQueries.query(repository.database, statement);
        try {
            // The column positions are resolved once for the whole result instead of once per row.
            // A missing column therefore fails before any row is decoded.
            final int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
            final int _cursorIndexOfCradleConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "cradleConnection");
            final int _cursorIndexOfPet = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
            final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocation");
            final int _cursorIndexOfBoundaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "boundaryStatus");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfLostDogModeState = CursorUtil.getColumnIndexOrThrow(_cursor, "lostDogModeState");
            final int _cursorIndexOfBleDetectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bleDetectionTimestamp");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_ready");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_percentage");
            final int _cursorIndexOfUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_upgrade");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_status");
            final int _cursorIndexOfEstimatedTimeRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_estimatedTimeRemaining");
            final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_failureReason");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status");
            final int _cursorIndexOfHasLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_hasLicense");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_activationStatus");
            final int _cursorIndexOfConnectionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_connectionStrength");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_friendlyName");
            final int _cursorIndexOfStimLevelMain = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_stimLevelMain");
            final int _cursorIndexOfStimLevelZones = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_stimLevelZones");
            final int _cursorIndexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendErrorNotifications");
            final int _cursorIndexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendExtendedOfflineNotifications");
            final int _cursorIndexOfSendLowBatteryNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendLowBatteryNotifications");
            final int _cursorIndexOfSendPetEscapeNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendPetEscapeNotifications");
            final int _cursorIndexOfSendPetReturnNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendPetReturnNotifications");
            final int _cursorIndexOfSendUpdatePausedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendUpdatePausedNotifications");
            final int _cursorIndexOfSendOtaNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendOtaNotifications");
            final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_fenceId");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_enabled");
            final int _cursorIndexOfFriendlyName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_friendlyName");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_address");
            final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapZoom");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapType");
            final int _cursorIndexOfBering = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapBering");
            final int _cursorIndexOfFenceRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_fenceRevision");
            final int _cursorIndexOfAreaCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_areaCoordinates");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_lng");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_alt");
            final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_lat");
            final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_lng");
            final int _cursorIndexOfAlt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_alt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_userId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_firstName");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_timestamp");
            final int _cursorIndexOfFromCollarDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_fromCollarDynamic");
            final int _cursorIndexOfFromCollarStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_fromCollarStatic");
            final int _cursorIndexOfToCollar = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_toCollar");
            // Presizing with getCount spares the list from growing as rows are added. With 0 rows
            // the list is simply empty.
            final List<PsLteCollar> _result = new ArrayList<PsLteCollar>(_cursor.getCount());
            // A new cursor starts before its first row, so moveToNext visits row one first and
            // returns false after the last. For example, 3 rows give 3 iterations and a list of
            // size 3.
            while (_cursor.moveToNext()) {
                final PsLteCollar _item;
                final String _tmpThingName;
                _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                final PsProductType _tmpProductType;
                // Product type parsing calls back into the repository on every iteration, so its
                // cost is paid once per row.
                _tmpProductType = repository.parseProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmpConnectionStatus;
                _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
                final String _tmpCradleConnection;
                _tmpCradleConnection = _cursor.getString(_cursorIndexOfCradleConnection);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPet)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPet);
                }
                final PsModelPet _tmpPet;
                _tmpPet = PsModelPetDataConverter.INSTANCE.toPsModelPet(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCurrentLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCurrentLocation);
                }
                final PsLteLocation _tmpCurrentLocation;
                _tmpCurrentLocation = PsLteLocationDataConverter.INSTANCE.toPsLteLocation(_tmp_1);
                final String _tmpBoundaryStatus;
                if (_cursor.isNull(_cursorIndexOfBoundaryStatus)) {
                    _tmpBoundaryStatus = null;
                } else {
                    _tmpBoundaryStatus = _cursor.getString(_cursorIndexOfBoundaryStatus);
                }
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfLostDogModeState);
                final PsLteLostDogModeState _tmpLostDogModeState;
                _tmpLostDogModeState = PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(_tmp_2);
                final Long _tmpBleDetectionTimestamp;
                if (_cursor.isNull(_cursorIndexOfBleDetectionTimestamp)) {
                    _tmpBleDetectionTimestamp = null;
                } else {
                    _tmpBleDetectionTimestamp = _cursor.getLong(_cursorIndexOfBleDetectionTimestamp);
                }
                final PsLteFirmwareData _tmpFirmware;
                // The null decision is made separately for each row. In a two-row result, one
                // collar can have null firmware while the next one has a PsLteFirmwareData.
                if (_cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfReady) && _cursor.isNull(_cursorIndexOfPercentage) && _cursor.isNull(_cursorIndexOfUpgrade) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfEstimatedTimeRemaining) && _cursor.isNull(_cursorIndexOfFailureReason)) {
                    _tmpFirmware = null;
                } else {
                    final String _tmpVersion;
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                    final boolean _tmpReady;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpReady = _tmp_3 != 0;
                    final Double _tmpPercentage;
                    if (_cursor.isNull(_cursorIndexOfPercentage)) {
                        _tmpPercentage = null;
                    } else {
                        _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
                    }
                    final String _tmpUpgrade;
                    if (_cursor.isNull(_cursorIndexOfUpgrade)) {
                        _tmpUpgrade = null;
                    } else {
                        _tmpUpgrade = _cursor.getString(_cursorIndexOfUpgrade);
                    }
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final Double _tmpEstimatedTimeRemaining;
                    if (_cursor.isNull(_cursorIndexOfEstimatedTimeRemaining)) {
                        _tmpEstimatedTimeRemaining = null;
                    } else {
                        _tmpEstimatedTimeRemaining = _cursor.getDouble(_cursorIndexOfEstimatedTimeRemaining);
                    }
                    final String _tmpFailureReason;
                    if (_cursor.isNull(_cursorIndexOfFailureReason)) {
                        _tmpFailureReason = null;
                    } else {
                        _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
                    }
                    _tmpFirmware = new PsLteFirmwareData(_tmpVersion,_tmpReady,_tmpPercentage,_tmpUpgrade,_tmpStatus,_tmpEstimatedTimeRemaining,_tmpFailureReason);
                }
                final PsLteBattery _tmpBattery;
                // As in queryCollar, the battery is dropped only when both of its columns are
                // NULL, and this is judged row by row.
                if (_cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfStatus_1)) {
                    _tmpBattery = null;
                } else {
                    final Integer _tmpLevel;
                    if (_cursor.isNull(_cursorIndexOfLevel)) {
                        _tmpLevel = null;
                    } else {
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                    }
                    final String _tmpStatus_1;
                    _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
                    _tmpBattery = new PsLteBattery(_tmpLevel,_tmpStatus_1);
                }
                // Built unconditionally for each row, so every list element carries a
                // PsLteConnection.
                final boolean _tmpHasLicense;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasLicense);
                _tmpHasLicense = _tmp_4 != 0;
                final String _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getString(_cursorIndexOfActivationStatus);
                final int _tmpConnectionStrength;
                _tmpConnectionStrength = _cursor.getInt(_cursorIndexOfConnectionStrength);
                final PsLteConnection _tmpConnection;
                _tmpConnection = new PsLteConnection(_tmpHasLicense,_tmpActivationStatus,_tmpConnectionStrength);
                final PsLteCollarPreferences _tmpPreferences;
                // The ten-column all-NULL test applies per row, so collars in one list can differ
                // in whether their preferences are null.
                if (_cursor.isNull(_cursorIndexOfFriendlyName) && _cursor.isNull(_cursorIndexOfStimLevelMain) && _cursor.isNull(_cursorIndexOfStimLevelZones) && _cursor.isNull(_cursorIndexOfSendErrorNotifications) && _cursor.isNull(_cursorIndexOfSendExtendedOfflineNotifications) && _cursor.isNull(_cursorIndexOfSendLowBatteryNotifications) && _cursor.isNull(_cursorIndexOfSendPetEscapeNotifications) && _cursor.isNull(_cursorIndexOfSendPetReturnNotifications) && _cursor.isNull(_cursorIndexOfSendUpdatePausedNotifications) && _cursor.isNull(_cursorIndexOfSendOtaNotifications)) {
                    _tmpPreferences = null;
                } else {
                    final String _tmpFriendlyName;
                    if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                        _tmpFriendlyName = null;
                    } else {
                        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                    }
                    final int _tmpStimLevelMain;
                    _tmpStimLevelMain = _cursor.getInt(_cursorIndexOfStimLevelMain);
                    final int _tmpStimLevelZones;
                    _tmpStimLevelZones = _cursor.getInt(_cursorIndexOfStimLevelZones);
                    final boolean _tmpSendErrorNotifications;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSendErrorNotifications);
                    _tmpSendErrorNotifications = _tmp_5 != 0;
                    final boolean _tmpSendExtendedOfflineNotifications;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfSendExtendedOfflineNotifications);
                    _tmpSendExtendedOfflineNotifications = _tmp_6 != 0;
                    final boolean _tmpSendLowBatteryNotifications;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfSendLowBatteryNotifications);
                    _tmpSendLowBatteryNotifications = _tmp_7 != 0;
                    final boolean _tmpSendPetEscapeNotifications;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSendPetEscapeNotifications);
                    _tmpSendPetEscapeNotifications = _tmp_8 != 0;
                    final boolean _tmpSendPetReturnNotifications;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSendPetReturnNotifications);
                    _tmpSendPetReturnNotifications = _tmp_9 != 0;
                    final boolean _tmpSendUpdatePausedNotifications;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSendUpdatePausedNotifications);
                    _tmpSendUpdatePausedNotifications = _tmp_10 != 0;
                    final boolean _tmpSendOtaNotifications;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfSendOtaNotifications);
                    _tmpSendOtaNotifications = _tmp_11 != 0;
                    _tmpPreferences = new PsLteCollarPreferences(_tmpFriendlyName,_tmpStimLevelMain,_tmpStimLevelZones,_tmpSendErrorNotifications,_tmpSendExtendedOfflineNotifications,_tmpSendLowBatteryNotifications,_tmpSendPetEscapeNotifications,_tmpSendPetReturnNotifications,_tmpSendUpdatePausedNotifications,_tmpSendOtaNotifications);
                }
                final PsWelraLix _tmpFence;
                // This is the same fifteen-column test as in queryCollar. Any single set fence_
                // column on a row produces a PsWelraLix for that collar.
                if (_cursor.isNull(_cursorIndexOfFenceId) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfFriendlyName_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBering) && _cursor.isNull(_cursorIndexOfFenceRevision) && _cursor.isNull(_cursorIndexOfAreaCoordinates) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfAlt) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1) && _cursor.isNull(_cursorIndexOfAlt_1)) {
                    _tmpFence = null;
                } else {
                    final String _tmpFenceId;
                    _tmpFenceId = _cursor.getString(_cursorIndexOfFenceId);
                    final Boolean _tmpEnabled;
                    final Integer _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfEnabled)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getInt(_cursorIndexOfEnabled);
                    }
                    if (_tmp_12 == null) {
                        _tmpEnabled = null;
                    } else {
                        _tmpEnabled = _tmp_12 != 0;
                    }
                    final String _tmpFenceFriendlyName;
                    _tmpFenceFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName_1);
                    final String _tmpAddress;
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                    final long _tmpMapZoom;
                    _tmpMapZoom = _cursor.getLong(_cursorIndexOfZoom);
                    final String _tmpMapType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpMapType = null;
                    } else {
                        _tmpMapType = _cursor.getString(_cursorIndexOfType);
                    }
                    final PsBoundaryMapType _tmpMapType_1;
                    // mapTypeConverter is called once per row that has a fence. Rows whose fence
                    // collapsed to null never reach it.
                    _tmpMapType_1 = repository.mapTypeConverter.findBoundaryMapType(_tmpMapType);
                    final float _tmpMapBering;
                    _tmpMapBering = _cursor.getFloat(_cursorIndexOfBering);
                    final String _tmpFenceRevision;
                    _tmpFenceRevision = _cursor.getString(_cursorIndexOfFenceRevision);
                    final PsGpsState _tmpGpsState;
                    final List<PsBoundaryCoordinate> _tmpAreaCoordinates;
                    final String _tmp_13;
                    _tmp_13 = _cursor.getString(_cursorIndexOfAreaCoordinates);
                    // coordinateListConverter runs once per row that has a fence, so a long result
                    // with large area lists pays for each expansion.
                    _tmpAreaCoordinates = repository.coordinateListConverter.toCoordinateList(_tmp_13);
                    final PsBoundaryCoordinate _tmpSafeStart;
                    final double _tmpLat;
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                    final double _tmpLng;
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                    final Double _tmpAlt;
                    if (_cursor.isNull(_cursorIndexOfAlt)) {
                        _tmpAlt = null;
                    } else {
                        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
                    }
                    _tmpSafeStart = new PsBoundaryCoordinate(_tmpLat,_tmpLng,_tmpAlt);
                    _tmpGpsState = new PsGpsState(_tmpSafeStart,_tmpAreaCoordinates);
                    final PsBoundaryCoordinate _tmpMapCenter;
                    final double _tmpLat_1;
                    _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
                    final double _tmpLng_1;
                    _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
                    final Double _tmpAlt_1;
                    if (_cursor.isNull(_cursorIndexOfAlt_1)) {
                        _tmpAlt_1 = null;
                    } else {
                        _tmpAlt_1 = _cursor.getDouble(_cursorIndexOfAlt_1);
                    }
                    _tmpMapCenter = new PsBoundaryCoordinate(_tmpLat_1,_tmpLng_1,_tmpAlt_1);
                    // Uses the same argument order as the PsWelraLix built in queryCollar, where
                    // the columns are not read in this order.
                    _tmpFence = new PsWelraLix(_tmpFenceId,_tmpEnabled,_tmpFenceFriendlyName,_tmpAddress,_tmpGpsState,_tmpMapZoom,_tmpMapCenter,_tmpMapType_1,_tmpMapBering,_tmpFenceRevision);
                }
                final PsLteUserInProximity _tmpUserInProximity;
                if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpUserInProximity = null;
                } else {
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    final String _tmpFirstName;
                    if (_cursor.isNull(_cursorIndexOfFirstName)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    }
                    final String _tmpTimestamp;
                    if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                    }
                    _tmpUserInProximity = new PsLteUserInProximity(_tmpUserId,_tmpFirstName,_tmpTimestamp);
                }
                // Shadow timestamps are read with no checks, exactly as in queryCollar.
                final PsLteShadowTimestamp _tmpShadow;
                final long _tmpFromCollarDynamic;
                _tmpFromCollarDynamic = _cursor.getLong(_cursorIndexOfFromCollarDynamic);
                final long _tmpFromCollarStatic;
                _tmpFromCollarStatic = _cursor.getLong(_cursorIndexOfFromCollarStatic);
                final long _tmpToCollar;
                _tmpToCollar = _cursor.getLong(_cursorIndexOfToCollar);
                _tmpShadow = new PsLteShadowTimestamp(_tmpFromCollarDynamic,_tmpFromCollarStatic,_tmpToCollar);
                // This uses the same PsLteCollar argument order as in queryCollar, with firmware
                // and battery placed before cradleConnection.
                _item = new PsLteCollar(_tmpThingName,_tmpProductType,_tmpConnectionStatus,_tmpFirmware,_tmpBattery,_tmpCradleConnection,_tmpConnection,_tmpPreferences,_tmpPet,_tmpCurrentLocation,_tmpFence,_tmpBoundaryStatus,_tmpMacAddress,_tmpLostDogModeState,_tmpUserInProximity,_tmpShadow,_tmpBleDetectionTimestamp);
                // A collar is added only after its whole row has been decoded. If a converter
                // throws partway through, the method leaves through finally and the partly filled
                // list is never returned.
                _result.add(_item);
            }
            // The ArrayList built here is handed to the caller as is.
            return _result;
        } finally {
            // Closes the cursor on a normal return and on any exception raised while decoding
            // rows.
            _cursor.close();
        }
    }

    /**
     * Uses the same decoding as queryCollar, except that an empty result returns null instead of
     * throwing. Only querySingleCollar calls it, and only when caseIndex is 1.
     */
    private PsLteCollar readFirstCollar() {
        LteCollarDaoImpl repository = this.repository;
        QueryStatement statement = this.statement;
        // As in the other two methods, the cursor is opened before the try so that a failed query
        // leaves nothing to close.
        Cursor _cursor = CursorQueries.query(repository.database, statement);
        try {
            // Even though this method accepts an empty result, a missing column still throws here
            // before moveToFirst is reached.
            final int _cursorIndexOfThingName = CursorUtil.getColumnIndexOrThrow(_cursor, "thingName");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
            final int _cursorIndexOfCradleConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "cradleConnection");
            final int _cursorIndexOfPet = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
            final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocation");
            final int _cursorIndexOfBoundaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "boundaryStatus");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfLostDogModeState = CursorUtil.getColumnIndexOrThrow(_cursor, "lostDogModeState");
            final int _cursorIndexOfBleDetectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bleDetectionTimestamp");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_ready");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_percentage");
            final int _cursorIndexOfUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_upgrade");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_status");
            final int _cursorIndexOfEstimatedTimeRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_estimatedTimeRemaining");
            final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_failureReason");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status");
            final int _cursorIndexOfHasLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_hasLicense");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_activationStatus");
            final int _cursorIndexOfConnectionStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lteConnection_connectionStrength");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_friendlyName");
            final int _cursorIndexOfStimLevelMain = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_stimLevelMain");
            final int _cursorIndexOfStimLevelZones = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_stimLevelZones");
            final int _cursorIndexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendErrorNotifications");
            final int _cursorIndexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendExtendedOfflineNotifications");
            final int _cursorIndexOfSendLowBatteryNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendLowBatteryNotifications");
            final int _cursorIndexOfSendPetEscapeNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendPetEscapeNotifications");
            final int _cursorIndexOfSendPetReturnNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendPetReturnNotifications");
            final int _cursorIndexOfSendUpdatePausedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendUpdatePausedNotifications");
            final int _cursorIndexOfSendOtaNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_sendOtaNotifications");
            final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_fenceId");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_enabled");
            final int _cursorIndexOfFriendlyName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_friendlyName");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_address");
            final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapZoom");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapType");
            final int _cursorIndexOfBering = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapBering");
            final int _cursorIndexOfFenceRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_fenceRevision");
            final int _cursorIndexOfAreaCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_areaCoordinates");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_lng");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_gpsState_safeStart_alt");
            final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_lat");
            final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_lng");
            final int _cursorIndexOfAlt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fence_mapCenter_alt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_userId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_firstName");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "userProximity_timestamp");
            final int _cursorIndexOfFromCollarDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_fromCollarDynamic");
            final int _cursorIndexOfFromCollarStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_fromCollarStatic");
            final int _cursorIndexOfToCollar = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowTimestamp_toCollar");
            // Assigned once in either branch and returned directly. Null here means no row, not a
            // failure.
            final PsLteCollar _result;
            // Only the first row is decoded. With two matching rows, the second one is never read.
            if (_cursor.moveToFirst()) {
                final String _tmpThingName;
                _tmpThingName = _cursor.getString(_cursorIndexOfThingName);
                final PsProductType _tmpProductType;
                // The product type parsing goes through the same repository method used by the
                // other two read paths.
                _tmpProductType = repository.parseProductType(_cursor.getString(_cursorIndexOfProductType));
                final String _tmpConnectionStatus;
                _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
                final String _tmpCradleConnection;
                _tmpCradleConnection = _cursor.getString(_cursorIndexOfCradleConnection);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPet)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPet);
                }
                final PsModelPet _tmpPet;
                _tmpPet = PsModelPetDataConverter.INSTANCE.toPsModelPet(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCurrentLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCurrentLocation);
                }
                final PsLteLocation _tmpCurrentLocation;
                _tmpCurrentLocation = PsLteLocationDataConverter.INSTANCE.toPsLteLocation(_tmp_1);
                final String _tmpBoundaryStatus;
                if (_cursor.isNull(_cursorIndexOfBoundaryStatus)) {
                    _tmpBoundaryStatus = null;
                } else {
                    _tmpBoundaryStatus = _cursor.getString(_cursorIndexOfBoundaryStatus);
                }
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final String _tmp_2;
                // As elsewhere, the lost-dog-mode text reaches the converter without an isNull
                // check.
                _tmp_2 = _cursor.getString(_cursorIndexOfLostDogModeState);
                final PsLteLostDogModeState _tmpLostDogModeState;
                _tmpLostDogModeState = PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(_tmp_2);
                final Long _tmpBleDetectionTimestamp;
                if (_cursor.isNull(_cursorIndexOfBleDetectionTimestamp)) {
                    _tmpBleDetectionTimestamp = null;
                } else {
                    _tmpBleDetectionTimestamp = _cursor.getLong(_cursorIndexOfBleDetectionTimestamp);
                }
                final PsLteFirmwareData _tmpFirmware;
                // Firmware again collapses to null only when all seven of its columns are NULL.
                if (_cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfReady) && _cursor.isNull(_cursorIndexOfPercentage) && _cursor.isNull(_cursorIndexOfUpgrade) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfEstimatedTimeRemaining) && _cursor.isNull(_cursorIndexOfFailureReason)) {
                    _tmpFirmware = null;
                } else {
                    final String _tmpVersion;
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                    final boolean _tmpReady;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpReady = _tmp_3 != 0;
                    final Double _tmpPercentage;
                    if (_cursor.isNull(_cursorIndexOfPercentage)) {
                        _tmpPercentage = null;
                    } else {
                        _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
                    }
                    final String _tmpUpgrade;
                    if (_cursor.isNull(_cursorIndexOfUpgrade)) {
                        _tmpUpgrade = null;
                    } else {
                        _tmpUpgrade = _cursor.getString(_cursorIndexOfUpgrade);
                    }
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final Double _tmpEstimatedTimeRemaining;
                    if (_cursor.isNull(_cursorIndexOfEstimatedTimeRemaining)) {
                        _tmpEstimatedTimeRemaining = null;
                    } else {
                        _tmpEstimatedTimeRemaining = _cursor.getDouble(_cursorIndexOfEstimatedTimeRemaining);
                    }
                    final String _tmpFailureReason;
                    if (_cursor.isNull(_cursorIndexOfFailureReason)) {
                        _tmpFailureReason = null;
                    } else {
                        _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
                    }
                    _tmpFirmware = new PsLteFirmwareData(_tmpVersion,_tmpReady,_tmpPercentage,_tmpUpgrade,_tmpStatus,_tmpEstimatedTimeRemaining,_tmpFailureReason);
                }
                final PsLteBattery _tmpBattery;
                // Battery is dropped only when both battery columns are NULL, matching the other
                // two methods.
                if (_cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfStatus_1)) {
                    _tmpBattery = null;
                } else {
                    final Integer _tmpLevel;
                    if (_cursor.isNull(_cursorIndexOfLevel)) {
                        _tmpLevel = null;
                    } else {
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                    }
                    final String _tmpStatus_1;
                    _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
                    _tmpBattery = new PsLteBattery(_tmpLevel,_tmpStatus_1);
                }
                // The connection is built unconditionally, so a non-null result always has a
                // PsLteConnection.
                final boolean _tmpHasLicense;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasLicense);
                _tmpHasLicense = _tmp_4 != 0;
                final String _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getString(_cursorIndexOfActivationStatus);
                final int _tmpConnectionStrength;
                _tmpConnectionStrength = _cursor.getInt(_cursorIndexOfConnectionStrength);
                final PsLteConnection _tmpConnection;
                _tmpConnection = new PsLteConnection(_tmpHasLicense,_tmpActivationStatus,_tmpConnectionStrength);
                final PsLteCollarPreferences _tmpPreferences;
                // Preferences use the same ten-column all-NULL test as the other read paths.
                if (_cursor.isNull(_cursorIndexOfFriendlyName) && _cursor.isNull(_cursorIndexOfStimLevelMain) && _cursor.isNull(_cursorIndexOfStimLevelZones) && _cursor.isNull(_cursorIndexOfSendErrorNotifications) && _cursor.isNull(_cursorIndexOfSendExtendedOfflineNotifications) && _cursor.isNull(_cursorIndexOfSendLowBatteryNotifications) && _cursor.isNull(_cursorIndexOfSendPetEscapeNotifications) && _cursor.isNull(_cursorIndexOfSendPetReturnNotifications) && _cursor.isNull(_cursorIndexOfSendUpdatePausedNotifications) && _cursor.isNull(_cursorIndexOfSendOtaNotifications)) {
                    _tmpPreferences = null;
                } else {
                    final String _tmpFriendlyName;
                    if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
                        _tmpFriendlyName = null;
                    } else {
                        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                    }
                    final int _tmpStimLevelMain;
                    _tmpStimLevelMain = _cursor.getInt(_cursorIndexOfStimLevelMain);
                    final int _tmpStimLevelZones;
                    _tmpStimLevelZones = _cursor.getInt(_cursorIndexOfStimLevelZones);
                    final boolean _tmpSendErrorNotifications;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSendErrorNotifications);
                    _tmpSendErrorNotifications = _tmp_5 != 0;
                    final boolean _tmpSendExtendedOfflineNotifications;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfSendExtendedOfflineNotifications);
                    _tmpSendExtendedOfflineNotifications = _tmp_6 != 0;
                    final boolean _tmpSendLowBatteryNotifications;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfSendLowBatteryNotifications);
                    _tmpSendLowBatteryNotifications = _tmp_7 != 0;
                    final boolean _tmpSendPetEscapeNotifications;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSendPetEscapeNotifications);
                    _tmpSendPetEscapeNotifications = _tmp_8 != 0;
                    final boolean _tmpSendPetReturnNotifications;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfSendPetReturnNotifications);
                    _tmpSendPetReturnNotifications = _tmp_9 != 0;
                    final boolean _tmpSendUpdatePausedNotifications;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfSendUpdatePausedNotifications);
                    _tmpSendUpdatePausedNotifications = _tmp_10 != 0;
                    final boolean _tmpSendOtaNotifications;
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfSendOtaNotifications);
                    _tmpSendOtaNotifications = _tmp_11 != 0;
                    _tmpPreferences = new PsLteCollarPreferences(_tmpFriendlyName,_tmpStimLevelMain,_tmpStimLevelZones,_tmpSendErrorNotifications,_tmpSendExtendedOfflineNotifications,_tmpSendLowBatteryNotifications,_tmpSendPetEscapeNotifications,_tmpSendPetReturnNotifications,_tmpSendUpdatePausedNotifications,_tmpSendOtaNotifications);
                }
                final PsWelraLix _tmpFence;
                // The fence uses the same fifteen-column all-NULL test as in queryCollar and
                // queryCollars.
                if (_cursor.isNull(_cursorIndexOfFenceId) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfFriendlyName_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBering) && _cursor.isNull(_cursorIndexOfFenceRevision) && _cursor.isNull(_cursorIndexOfAreaCoordinates) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfAlt) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1) && _cursor.isNull(_cursorIndexOfAlt_1)) {
                    _tmpFence = null;
                } else {
                    final String _tmpFenceId;
                    _tmpFenceId = _cursor.getString(_cursorIndexOfFenceId);
                    final Boolean _tmpEnabled;
                    final Integer _tmp_12;
                    // The same two-step NULL handling for enabled leaves the fence with true,
                    // false or null.
                    if (_cursor.isNull(_cursorIndexOfEnabled)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getInt(_cursorIndexOfEnabled);
                    }
                    if (_tmp_12 == null) {
                        _tmpEnabled = null;
                    } else {
                        _tmpEnabled = _tmp_12 != 0;
                    }
                    final String _tmpFenceFriendlyName;
                    _tmpFenceFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName_1);
                    final String _tmpAddress;
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                    final long _tmpMapZoom;
                    _tmpMapZoom = _cursor.getLong(_cursorIndexOfZoom);
                    final String _tmpMapType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpMapType = null;
                    } else {
                        _tmpMapType = _cursor.getString(_cursorIndexOfType);
                    }
                    final PsBoundaryMapType _tmpMapType_1;
                    // The map type string is converted by the repository's mapTypeConverter, as in
                    // the other two methods.
                    _tmpMapType_1 = repository.mapTypeConverter.findBoundaryMapType(_tmpMapType);
                    final float _tmpMapBering;
                    _tmpMapBering = _cursor.getFloat(_cursorIndexOfBering);
                    final String _tmpFenceRevision;
                    _tmpFenceRevision = _cursor.getString(_cursorIndexOfFenceRevision);
                    final PsGpsState _tmpGpsState;
                    final List<PsBoundaryCoordinate> _tmpAreaCoordinates;
                    final String _tmp_13;
                    _tmp_13 = _cursor.getString(_cursorIndexOfAreaCoordinates);
                    // Area coordinates are expanded from one text column by
                    // coordinateListConverter, as elsewhere.
                    _tmpAreaCoordinates = repository.coordinateListConverter.toCoordinateList(_tmp_13);
                    final PsBoundaryCoordinate _tmpSafeStart;
                    final double _tmpLat;
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                    final double _tmpLng;
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                    final Double _tmpAlt;
                    if (_cursor.isNull(_cursorIndexOfAlt)) {
                        _tmpAlt = null;
                    } else {
                        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
                    }
                    _tmpSafeStart = new PsBoundaryCoordinate(_tmpLat,_tmpLng,_tmpAlt);
                    _tmpGpsState = new PsGpsState(_tmpSafeStart,_tmpAreaCoordinates);
                    final PsBoundaryCoordinate _tmpMapCenter;
                    final double _tmpLat_1;
                    _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
                    final double _tmpLng_1;
                    _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
                    final Double _tmpAlt_1;
                    if (_cursor.isNull(_cursorIndexOfAlt_1)) {
                        _tmpAlt_1 = null;
                    } else {
                        _tmpAlt_1 = _cursor.getDouble(_cursorIndexOfAlt_1);
                    }
                    _tmpMapCenter = new PsBoundaryCoordinate(_tmpLat_1,_tmpLng_1,_tmpAlt_1);
                    // The PsWelraLix argument order here matches the one used in the other two
                    // methods.
                    _tmpFence = new PsWelraLix(_tmpFenceId,_tmpEnabled,_tmpFenceFriendlyName,_tmpAddress,_tmpGpsState,_tmpMapZoom,_tmpMapCenter,_tmpMapType_1,_tmpMapBering,_tmpFenceRevision);
                }
                final PsLteUserInProximity _tmpUserInProximity;
                // Proximity is null only when all three userProximity_ columns are NULL.
                if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpUserInProximity = null;
                } else {
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    final String _tmpFirstName;
                    if (_cursor.isNull(_cursorIndexOfFirstName)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    }
                    final String _tmpTimestamp;
                    if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                    }
                    _tmpUserInProximity = new PsLteUserInProximity(_tmpUserId,_tmpFirstName,_tmpTimestamp);
                }
                // Shadow timestamps are read without null checks, so the collar always carries a
                // PsLteShadowTimestamp.
                final PsLteShadowTimestamp _tmpShadow;
                final long _tmpFromCollarDynamic;
                _tmpFromCollarDynamic = _cursor.getLong(_cursorIndexOfFromCollarDynamic);
                final long _tmpFromCollarStatic;
                _tmpFromCollarStatic = _cursor.getLong(_cursorIndexOfFromCollarStatic);
                final long _tmpToCollar;
                _tmpToCollar = _cursor.getLong(_cursorIndexOfToCollar);
                _tmpShadow = new PsLteShadowTimestamp(_tmpFromCollarDynamic,_tmpFromCollarStatic,_tmpToCollar);
                // This is the same PsLteCollar argument order as in the other two methods. A
                // change to the constructor needs the same edit in all three places.
                _result = new PsLteCollar(_tmpThingName,_tmpProductType,_tmpConnectionStatus,_tmpFirmware,_tmpBattery,_tmpCradleConnection,_tmpConnection,_tmpPreferences,_tmpPet,_tmpCurrentLocation,_tmpFence,_tmpBoundaryStatus,_tmpMacAddress,_tmpLostDogModeState,_tmpUserInProximity,_tmpShadow,_tmpBleDetectionTimestamp);
            } else {
                // Null is the normal answer for no rows and is returned as is, with no exception.
                _result = null;
            }
            // May be null. Callers that reach here through call with caseIndex 1 must check for
            // null before using the collar.
            return _result;
        } finally {
            // Closes the cursor whether the result is a collar, null, or an exception from a
            // converter.
            _cursor.close();
        }
    }

    // Releases the query statement once this callable is collected.
    @Override
    public final void finalize() {
        // All three branches do the same thing, so the release does not depend on caseIndex. Since
        // it runs only from finalize, the JVM decides when or whether it happens. Until then the
        // statement stays available for further calls on this instance.
        switch (caseIndex) {
            case 0:
                statement.release();
                return;
            case 1:
                statement.release();
                return;
            default:
                statement.release();
                return;
        }
    }
}
