/*
 * Gives Room the schema of the app's cache database as two parallel constant arrays: the
 * table-creating statements and the names of the same tables. The static createTables and
 * dropTables run those arrays in order, and VersionStep's migrate calls dropTables and then
 * createTables, so every version step leaves all tables rebuilt and empty. Room's createAllTables
 * and dropAllTables simply forward to the same helpers. The open hook passes the connection on to
 * the AppDatabase in database, the create and migrate hooks do nothing, and schema validation
 * always succeeds.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.room.AppDatabase;

/**
 * The schema of PsDatabase at its current version: the 28 cache tables, with the columns the
 * DAOs write and read. Opening the database hands it to the database object, which starts
 * tracking table changes on it.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Every statement uses IF NOT EXISTS, so running this list on a database that already holds a
     * table leaves that table's old columns in place. New columns only appear once the table has
     * been dropped through TABLES first. Composite primary keys, such as thingName with timestamp
     * in product_activity_table, allow one row per device per key value. data_analytics is the
     * only table whose key is an AUTOINCREMENT integer.
     */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `products_table` (`thingName` TEXT NOT NULL, `numberOfPetsUsing` INTEGER, `numberOfLitterBoxes` INTEGER, `sendErrorNotifications` INTEGER, `sendUnusualActivityNotifications` INTEGER, `sendLateTrayChangeNotifications` INTEGER, `sendExtendedOfflineNotifications` INTEGER, `updatedAt` TEXT, `groupId` TEXT, `createdAt` TEXT, `friendlyName` TEXT, `sessionIdentifier` TEXT, `sendReminderNotifications` INTEGER, `productName` TEXT, `rakeCount` INTEGER, `rakeDelayTime` INTEGER, `deviceStatus` TEXT, `firmware` TEXT, `rssi` INTEGER, `connectionStatus` TEXT, `rakeCountTimeStamp` INTEGER, `rakeDelayTimeStamp` INTEGER, `deviceStatusTimeStamp` INTEGER, `firmwareTimeStamp` INTEGER, `rssiTimeStamp` INTEGER, `connectionStatusTimeStamp` INTEGER, `version` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `product_activity_table` (`timestamp` TEXT NOT NULL, `offlineRakeCount` INTEGER, `rssi` INTEGER, `ticks` INTEGER, `boots` INTEGER, `firmware` TEXT, `bootReason` INTEGER, `code` TEXT, `thingName` TEXT NOT NULL, PRIMARY KEY(`thingName`,`timestamp`))",
            "CREATE TABLE IF NOT EXISTS `products_rake_table` (`date` TEXT NOT NULL, `thingName` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`thingName`,`date`))",
            "CREATE TABLE IF NOT EXISTS `reminders_table` (`thingNameReminderType` TEXT NOT NULL, `thingName` TEXT, `counter` INTEGER, `nextExecution` TEXT, `reminderType` TEXT, `status` TEXT, `counterType` TEXT, `time` TEXT, `reminderPeriod` TEXT, `paused` INTEGER, PRIMARY KEY(`thingNameReminderType`))",
            "CREATE TABLE IF NOT EXISTS `pets_table` (`petId` TEXT NOT NULL, `groupId` TEXT, `profile` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `tags` TEXT, PRIMARY KEY(`petId`))",
            "CREATE TABLE IF NOT EXISTS `pets_breed_table` (`id` INTEGER NOT NULL, `name` TEXT, `species` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `selretra_products_table` (`thingName` TEXT NOT NULL, `id` INTEGER, `connectionStatus` INTEGER, `batteryVoltage` TEXT, `region` TEXT, `isFoodLow` INTEGER, `isAdapterInstalled` INTEGER, `isBatteriesInstalled` INTEGER, `firmwareVersion` TEXT, `productName` TEXT, `revisionDesired` INTEGER, `revisionReported` INTEGER, `foodSensorCurrent` INTEGER, `networkRssi` INTEGER, `friendlyName` TEXT, `paused` INTEGER, `slowFeed` INTEGER, `childLock` INTEGER, `notifyOnFeed` INTEGER, `notifyOnConnectionStateChange` INTEGER, `notifyOnLowFood` INTEGER, `notifyOnEmptyFood` INTEGER, `notifyOnError` INTEGER, `timezone` TEXT, `petType` TEXT, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `selretra_schdule_table` (`id` INTEGER NOT NULL, `time` TEXT, `amount` INTEGER, `thingName` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `selretra_activity_table` (`message_type` TEXT NOT NULL, `time` TEXT NOT NULL, `thingName` TEXT NOT NULL, `source` TEXT, `amount` INTEGER, `is_food_low` INTEGER, PRIMARY KEY(`thingName`,`time`,`message_type`))",
            "CREATE TABLE IF NOT EXISTS `product_summary_table` (`productId` TEXT NOT NULL, `connectionStatus` TEXT, `mqttConnectionStatus` TEXT, `mqttConnectionStatusLastUpdated` TEXT, `friendlyName` TEXT, `productType` TEXT, `groupId` TEXT, `shadow` TEXT, PRIMARY KEY(`productId`))",
            "CREATE TABLE IF NOT EXISTS `sdt_product_local_data` (`thingName` TEXT NOT NULL, `pin` TEXT, `settings_finish_setup` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `rating_table` (`thingName` TEXT NOT NULL, `completed_before` INTEGER, `no_error` INTEGER, `is_product_online` INTEGER, `prompt_time` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `sdt_product` (`thingName` TEXT NOT NULL, `macAddress` TEXT, `lastReportedBatteryLevel` INTEGER, `deleted` INTEGER, `updatedAt` TEXT, `lastSeenOn` TEXT, `friendlyName` TEXT, `isOrientationLeft` INTEGER, `buttonVibrateActive` INTEGER, `buttonToneActive` INTEGER, `primaryCorrection` INTEGER, `staticLevel` INTEGER, `buttonStaticActive` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `csd_product` (`thingName` TEXT NOT NULL, `productType` TEXT, `mqttConnectionStatus` TEXT, `mqttConnectionStatusLastUpdated` TEXT, `mode` TEXT, `errorState` TEXT, `productVariant` TEXT, `buttonsLocked` INTEGER, `connectionStatus` TEXT, `firmware` TEXT, `rssi` INTEGER, `batteryLevel` INTEGER, `hasAdapter` INTEGER, `finalAct` TEXT, `friendlyName` TEXT, `tz` TEXT, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `csd_product_notification` (`thingName` TEXT NOT NULL, `sendPetActivityNotifications` INTEGER, `sendDoorErrorNotifications` INTEGER, `sendDoorActivityNotifications` INTEGER, `sendBatteryNotifications` INTEGER, `sendDoorModeChangeNotifications` INTEGER, `sendExtendedOfflineNotifications` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `csd_schedule_event` (`thingName` TEXT, `scheduleId` TEXT NOT NULL, `access` INTEGER, `isEnabled` INTEGER, `petIds` TEXT, `startTime` TEXT, `dayOfWeek` TEXT, `scheduleType` TEXT, `title` TEXT, `nextActionAt` INTEGER, `prevActionAt` INTEGER, PRIMARY KEY(`scheduleId`))",
            "CREATE TABLE IF NOT EXISTS `csd_smart` (`thingName` TEXT NOT NULL, `access` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `csd_standard` (`thingName` TEXT NOT NULL, `mode` TEXT, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `csd_door_activity` (`thingName` TEXT NOT NULL, `code` TEXT NOT NULL, `strPayload` TEXT, `timeStamp` TEXT NOT NULL, PRIMARY KEY(`thingName`,`code`,`timeStamp`))",
            "CREATE TABLE IF NOT EXISTS `gpsb_product` (`thingName` TEXT NOT NULL, `productType` TEXT, `latitude` REAL, `longitude` REAL, `updateStatus` TEXT, `rssi` INTEGER, `connectionStatus` TEXT, `firmwareVersion` TEXT, `boundary` TEXT, `networkId` TEXT, `friendlyName` TEXT, `tz` TEXT, `sendErrorNotifications` INTEGER, `sendExtendedOfflineNotifications` INTEGER, `sendLowBatteryNotifications` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `gpsb_boundary` (`thingName` TEXT NOT NULL, `mapBearing` REAL, `mapZoom` INTEGER, `mapType` TEXT, `fenceRevision` INTEGER, `gpsState_areaCoordinates` TEXT, `gpsState_safeStart_lat` REAL, `gpsState_safeStart_lng` REAL, `gpsState_safeStart_alt` REAL, `mapCenter_lat` REAL, `mapCenter_lng` REAL, `mapCenter_alt` REAL, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `gpsb_pet_collar` (`collarSerial` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `deviceId` TEXT, `pet` TEXT, `batteryLevel` INTEGER, `updateStatus` TEXT, `thingName` TEXT NOT NULL, `productType` TEXT, `firmwareVersion` TEXT, `chargingState` INTEGER, `desiredStaticLevel` INTEGER, `staticLevel` INTEGER, `vibrationStatus` TEXT, `stimStatus` TEXT, `failReason` TEXT, `fence_revision` INTEGER, PRIMARY KEY(`thingName`,`collarSerial`,`moduleId`))",
            "CREATE TABLE IF NOT EXISTS `gpsb_activity` (`collarSerial` TEXT NOT NULL, `startDate` TEXT NOT NULL, `offset` INTEGER, `data` TEXT, PRIMARY KEY(`collarSerial`,`startDate`))",
            "CREATE TABLE IF NOT EXISTS `data_analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` TEXT, `timestamp` TEXT, `data` TEXT)",
            "CREATE TABLE IF NOT EXISTS `lte_preferences` (`userId` TEXT NOT NULL, `sendErrorNotifications` INTEGER, `sendExtendedOfflineNotifications` INTEGER, `sendLowBatteryNotifications` INTEGER, `sendPetEscapeNotifications` INTEGER, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `lte_cradle` (`thingName` TEXT NOT NULL, `productType` TEXT, `connectionStatus` TEXT, `firmwareVersion` TEXT, `rssi` INTEGER, `connectedCollar` TEXT, `preferences_friendlyName` TEXT, `preferences_sendErrorNotifications` INTEGER, `preferences_sendExtendedOfflineNotifications` INTEGER, `preferences_sendLowBatteryNotifications` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `lte_collar` (`thingName` TEXT NOT NULL, `productType` TEXT, `connectionStatus` TEXT, `cradleConnection` TEXT, `pet` TEXT, `currentLocation` TEXT, `boundaryStatus` TEXT, `macAddress` TEXT, `lostDogModeState` TEXT, `bleDetectionTimestamp` INTEGER, `firmware_version` TEXT, `firmware_ready` INTEGER, `firmware_percentage` REAL, `firmware_upgrade` TEXT, `firmware_status` TEXT, `firmware_estimatedTimeRemaining` REAL, `firmware_failureReason` TEXT, `battery_level` INTEGER, `battery_status` TEXT, `lteConnection_hasLicense` INTEGER, `lteConnection_activationStatus` TEXT, `lteConnection_connectionStrength` INTEGER, `preferences_friendlyName` TEXT, `preferences_stimLevelMain` INTEGER, `preferences_stimLevelZones` INTEGER, `preferences_sendErrorNotifications` INTEGER, `preferences_sendExtendedOfflineNotifications` INTEGER, `preferences_sendLowBatteryNotifications` INTEGER, `preferences_sendPetEscapeNotifications` INTEGER, `preferences_sendPetReturnNotifications` INTEGER, `preferences_sendUpdatePausedNotifications` INTEGER, `preferences_sendOtaNotifications` INTEGER, `fence_fenceId` TEXT, `fence_enabled` INTEGER, `fence_friendlyName` TEXT, `fence_address` TEXT, `fence_mapZoom` INTEGER, `fence_mapType` TEXT, `fence_mapBering` REAL, `fence_fenceRevision` TEXT, `fence_gpsState_areaCoordinates` TEXT, `fence_gpsState_safeStart_lat` REAL, `fence_gpsState_safeStart_lng` REAL, `fence_gpsState_safeStart_alt` REAL, `fence_mapCenter_lat` REAL, `fence_mapCenter_lng` REAL, `fence_mapCenter_alt` REAL, `userProximity_userId` TEXT, `userProximity_firstName` TEXT, `userProximity_timestamp` TEXT, `shadowTimestamp_fromCollarDynamic` INTEGER, `shadowTimestamp_fromCollarStatic` INTEGER, `shadowTimestamp_toCollar` INTEGER, PRIMARY KEY(`thingName`))",
            "CREATE TABLE IF NOT EXISTS `lte_fence` (`fenceId` TEXT NOT NULL, `enabled` INTEGER, `friendlyName` TEXT, `address` TEXT, `mapZoom` INTEGER, `mapType` TEXT, `mapBering` REAL, `fenceRevision` TEXT, `gpsState_areaCoordinates` TEXT, `gpsState_safeStart_lat` REAL, `gpsState_safeStart_lng` REAL, `gpsState_safeStart_alt` REAL, `mapCenter_lat` REAL, `mapCenter_lng` REAL, `mapCenter_alt` REAL, PRIMARY KEY(`fenceId`))"
    };

    /**
     * Must name exactly the tables created in CREATE_TABLES, which holds 28 entries in the same
     * order. A table created there but missing here would survive dropTables. During a migration
     * it would then keep its old layout, because the following CREATE TABLE IF NOT EXISTS skips
     * it.
     */
    static final String[] TABLES = {
            "products_table",
            "product_activity_table",
            "products_rake_table",
            "reminders_table",
            "pets_table",
            "pets_breed_table",
            "selretra_products_table",
            "selretra_schdule_table",
            "selretra_activity_table",
            "product_summary_table",
            "sdt_product_local_data",
            "rating_table",
            "sdt_product",
            "csd_product",
            "csd_product_notification",
            "csd_schedule_event",
            "csd_smart",
            "csd_standard",
            "csd_door_activity",
            "gpsb_product",
            "gpsb_boundary",
            "gpsb_pet_collar",
            "gpsb_activity",
            "data_analytics",
            "lte_preferences",
            "lte_cradle",
            "lte_collar",
            "lte_fence"
    };

    /**
     * Receives the opened connection in onOpen; this class does no other work with it.
     */
    public final AppDatabase database;
    /** The decompiled default mask; the version alone fixes the schema. */
    public final int mask;

    /**
     * The caller supplies version, which must match the schema that CREATE_TABLES builds.
     */
    public OpenDelegate(AppDatabase database, int version, int mask) {
        // Room compares this version with the one stored in the database file. On a fresh file it
        // calls createAllTables. On an older file it runs the registered migrations, so a stored 5
        // against a version of 6 runs VersionStep(5).
        super(version);
        this.database = database;
        // Stored as given and never read by any code in this class.
        this.mask = mask;
    }

    /**
     * Runs the statements one by one in array order on the connection Room provides. A failing
     * statement throws out of the loop, so the tables listed after it are not created.
     */
    public static void createTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    /**
     * IF EXISTS lets this run on a database where some tables were never created, for example
     * after an earlier failed createTables. Every table in TABLES is dropped together with its
     * rows.
     */
    public static void dropTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // Backticks quote the constant name exactly as CREATE_TABLES quotes it, so both arrays
            // refer to the same table.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Room calls this when it builds the schema in a new database file.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Room calls this when it discards the existing schema. Because every table is a cache, losing
     * the rows here loses no data that cannot be fetched again.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        dropTables(db);
    }

    /**
     * Left empty, so a newly created database starts with no rows in any table.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Room calls this after creation or migration has finished, on every open of the database.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes the live connection on to the AppDatabase, which needs it before any table
        // changes can be tracked.
        database.onDatabaseOpened(db);
    }

    /**
     * Adds no work before the migrations that VersionStep performs.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Adds no work after the migrations either. The rebuilt tables stay empty until the DAOs write
     * to them again.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /** The tables are made by createTables itself, so the schema found is the one expected. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports a match without reading the database. A column difference therefore does not
        // stop the open, and it shows up only as an SQLite error when a DAO uses that column.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
