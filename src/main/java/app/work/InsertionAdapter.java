/*
 * Turns model objects into rows of INSERT OR REPLACE statements, one table per kind. createQuery
 * returns the SQL for the kind fixed at construction, and bind fills its numbered parameters from
 * one model. The two switches must agree, since bind positions follow the column list of the
 * matching query. For kinds 8, 9, 10, 11, 15, 16, 22 and 23, bind casts dao to a specific DAO
 * class and uses its converters; other kinds use shared converter singletons or none. Static
 * helpers bind nullable values as SQL NULL and flatten fences, GPS states and coordinates into
 * runs of consecutive columns.
 */
package app.work;

import android.os.Bundle;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.List;

import app.data.dao.CsdProductStore;
import app.data.dao.CsdScheduleEventDao;
import app.data.dao.CsdSmartOverrideDao;
import app.data.dao.CsdDoorModeDao;
import app.data.dao.GpsbProductDaoImpl;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.PetDaoImpl;
import app.data.dao.ProductSummaryDaoImpl;
import app.db.room.AppDatabase;
import app.db.room.EntityInsertionAdapter;
import net.rensatix.platform.data.models.analytic.PsDataAnalytic;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticTypeConverter;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFence;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences;
import net.rensatix.platform.data.models.lte.PsLteBattery;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarPreferences;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollarConverter;
import net.rensatix.platform.data.models.lte.PsLteConnection;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradlePreferences;
import net.rensatix.platform.data.models.lte.PsLteFirmwareData;
import net.rensatix.platform.data.models.lte.PsLteLocationDataConverter;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeStateConverter;
import net.rensatix.platform.data.models.lte.PsLteProductPreferences;
import net.rensatix.platform.data.models.lte.PsLteShadowTimestamp;
import net.rensatix.platform.data.models.lte.PsLteUserInProximity;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetBreed;
import net.rensatix.platform.data.models.pet.PsModelPetDataConverter;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorPower;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride;
import net.rensatix.platform.data.models.prirobex.PsCSDStandardOverride;
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus;
import net.rensatix.platform.data.models.rating.PsRatingData;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivity;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;
import sqlite.SqlStatement;

/**
 * Writes one entity type with INSERT OR REPLACE, chosen by the kind the DAO passes: 6 feeder schedules, 7 door
 * activity, 8 door products, 9 door schedules, 10 smart overrides, 11 standard overrides, 12
 * analytics events, 13 GPSB activity, 14 GPSB boundaries, 15 GPSB pet collars, 16 GPSB products,
 * 17 LTE collars, 18 LTE cradles, 19 LTE fences, 20 LTE product preferences, 21 pet breeds, 22
 * pets, 23 product summaries, 24 ratings, 25 SDT products, 26 SDT local data, 27 feeder activity and 28 feeder
 * products. Bind positions follow the column order of createQuery, and nested objects are
 * flattened into prefixed columns the way the DAOs read them back.
 */
public final class InsertionAdapter extends EntityInsertionAdapter {
    /**
     * One Gson serves every JSON column here (activity data, area coordinates, GPSB boundaries);
     * Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Valid values are 6 through 28; any other value makes both createQuery and bind throw
     * IllegalStateException.
     */
    public final int kind;
    /**
     * Cast only for kinds whose columns need a DAO-held converter. For those kinds the DAO passed
     * must be the class that kind casts to, or the first bind throws ClassCastException.
     */
    public final Object dao;

    public InsertionAdapter(Object dao, AppDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Each query lists its columns with the same number of ? marks. Adding a column means
        // adding a mark and a bind call at the same position, or every later position shifts.
        switch (this.kind) {
            case 6:
                return "INSERT OR REPLACE INTO `selretra_schdule_table` (`id`,`time`,`amount`,`thingName`) VALUES (?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `csd_door_activity` (`thingName`,`code`,`strPayload`,`timeStamp`) VALUES (?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `csd_product` (`thingName`,`productType`,`mqttConnectionStatus`,`mqttConnectionStatusLastUpdated`,`mode`,`errorState`,`productVariant`,`buttonsLocked`,`connectionStatus`,`firmware`,`rssi`,`batteryLevel`,`hasAdapter`,`finalAct`,`friendlyName`,`tz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `csd_schedule_event` (`thingName`,`scheduleId`,`access`,`isEnabled`,`petIds`,`startTime`,`dayOfWeek`,`scheduleType`,`title`,`nextActionAt`,`prevActionAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `csd_smart` (`thingName`,`access`) VALUES (?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `csd_standard` (`thingName`,`mode`) VALUES (?,?)";
            case 12:
                // An id of 0 lets SQLite pick the next row id.
                return "INSERT OR REPLACE INTO `data_analytics` (`id`,`name`,`type`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `gpsb_activity` (`collarSerial`,`startDate`,`offset`,`data`) VALUES (?,?,?,?)";
            case 14:
                // The column order here is mapBearing, mapZoom, mapType, fenceRevision, unlike the
                // fence tables. That is why case 14 binds these columns inline instead of through
                // bindFence.
                return "INSERT OR REPLACE INTO `gpsb_boundary` (`thingName`,`mapBearing`,`mapZoom`,`mapType`,`fenceRevision`,`gpsState_areaCoordinates`,`gpsState_safeStart_lat`,`gpsState_safeStart_lng`,`gpsState_safeStart_alt`,`mapCenter_lat`,`mapCenter_lng`,`mapCenter_alt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `gpsb_pet_collar` (`collarSerial`,`moduleId`,`deviceId`,`pet`,`batteryLevel`,`updateStatus`,`thingName`,`productType`,`firmwareVersion`,`chargingState`,`desiredStaticLevel`,`staticLevel`,`vibrationStatus`,`stimStatus`,`failReason`,`fence_revision`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `gpsb_product` (`thingName`,`productType`,`latitude`,`longitude`,`updateStatus`,`rssi`,`connectionStatus`,`firmwareVersion`,`boundary`,`networkId`,`friendlyName`,`tz`,`sendErrorNotifications`,`sendExtendedOfflineNotifications`,`sendLowBatteryNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 17:
                // 53 columns in order: the collar's own fields, then firmware, battery, LTE
                // connection and preferences, the 15 fence_ columns in lte_fence order, the user
                // in proximity, and three shadow timestamps.
                return "INSERT OR REPLACE INTO `lte_collar` (`thingName`,`productType`,`connectionStatus`,`cradleConnection`,`pet`,`currentLocation`,`boundaryStatus`,`macAddress`,`lostDogModeState`,`bleDetectionTimestamp`,`firmware_version`,`firmware_ready`,`firmware_percentage`,`firmware_upgrade`,`firmware_status`,`firmware_estimatedTimeRemaining`,`firmware_failureReason`,`battery_level`,`battery_status`,`lteConnection_hasLicense`,`lteConnection_activationStatus`,`lteConnection_connectionStrength`,`preferences_friendlyName`,`preferences_stimLevelMain`,`preferences_stimLevelZones`,`preferences_sendErrorNotifications`,`preferences_sendExtendedOfflineNotifications`,`preferences_sendLowBatteryNotifications`,`preferences_sendPetEscapeNotifications`,`preferences_sendPetReturnNotifications`,`preferences_sendUpdatePausedNotifications`,`preferences_sendOtaNotifications`,`fence_fenceId`,`fence_enabled`,`fence_friendlyName`,`fence_address`,`fence_mapZoom`,`fence_mapType`,`fence_mapBering`,`fence_fenceRevision`,`fence_gpsState_areaCoordinates`,`fence_gpsState_safeStart_lat`,`fence_gpsState_safeStart_lng`,`fence_gpsState_safeStart_alt`,`fence_mapCenter_lat`,`fence_mapCenter_lng`,`fence_mapCenter_alt`,`userProximity_userId`,`userProximity_firstName`,`userProximity_timestamp`,`shadowTimestamp_fromCollarDynamic`,`shadowTimestamp_fromCollarStatic`,`shadowTimestamp_toCollar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `lte_cradle` (`thingName`,`productType`,`connectionStatus`,`firmwareVersion`,`rssi`,`connectedCollar`,`preferences_friendlyName`,`preferences_sendErrorNotifications`,`preferences_sendExtendedOfflineNotifications`,`preferences_sendLowBatteryNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 19:
                // These 15 columns are the layout bindFence writes; lte_collar repeats them with a
                // fence_ prefix.
                return "INSERT OR REPLACE INTO `lte_fence` (`fenceId`,`enabled`,`friendlyName`,`address`,`mapZoom`,`mapType`,`mapBering`,`fenceRevision`,`gpsState_areaCoordinates`,`gpsState_safeStart_lat`,`gpsState_safeStart_lng`,`gpsState_safeStart_alt`,`mapCenter_lat`,`mapCenter_lng`,`mapCenter_alt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `lte_preferences` (`userId`,`sendErrorNotifications`,`sendExtendedOfflineNotifications`,`sendLowBatteryNotifications`,`sendPetEscapeNotifications`) VALUES (?,?,?,?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `pets_breed_table` (`id`,`name`,`species`) VALUES (?,?,?)";
            case 22:
                return "INSERT OR REPLACE INTO `pets_table` (`petId`,`groupId`,`profile`,`createdAt`,`updatedAt`,`tags`) VALUES (?,?,?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `product_summary_table` (`productId`,`connectionStatus`,`mqttConnectionStatus`,`mqttConnectionStatusLastUpdated`,`friendlyName`,`productType`,`groupId`,`shadow`) VALUES (?,?,?,?,?,?,?,?)";
            case 24:
                return "INSERT OR REPLACE INTO `rating_table` (`thingName`,`completed_before`,`no_error`,`is_product_online`,`prompt_time`) VALUES (?,?,?,?,?)";
            case 25:
                return "INSERT OR REPLACE INTO `sdt_product` (`thingName`,`macAddress`,`lastReportedBatteryLevel`,`deleted`,`updatedAt`,`lastSeenOn`,`friendlyName`,`isOrientationLeft`,`buttonVibrateActive`,`buttonToneActive`,`primaryCorrection`,`staticLevel`,`buttonStaticActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 26:
                return "INSERT OR REPLACE INTO `sdt_product_local_data` (`thingName`,`pin`,`settings_finish_setup`) VALUES (?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `selretra_activity_table` (`message_type`,`time`,`thingName`,`source`,`amount`,`is_food_low`) VALUES (?,?,?,?,?,?)";
            case 28:
                return "INSERT OR REPLACE INTO `selretra_products_table` (`thingName`,`id`,`connectionStatus`,`batteryVoltage`,`region`,`isFoodLow`,`isAdapterInstalled`,`isBatteriesInstalled`,`firmwareVersion`,`productName`,`revisionDesired`,`revisionReported`,`foodSensorCurrent`,`networkRssi`,`friendlyName`,`paused`,`slowFeed`,`childLock`,`notifyOnFeed`,`notifyOnConnectionStateChange`,`notifyOnLowFood`,`notifyOnEmptyFood`,`notifyOnError`,`timezone`,`petType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalStateException("No table for insertion kind " + this.kind);
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object value) {
        // value must be the model class its kind casts to, or a ClassCastException ends the bind;
        // positions start at 1.
        switch (this.kind) {
            case 6: {
                PsSelreTraSchedule schedule = (PsSelreTraSchedule) value;
                // Primitive getters such as getId go straight to bindLong; the text, flag, number
                // and real helpers are used wherever a value can be null.
                statement.bindLong(1, schedule.getId());
                text(statement, 2, schedule.getTime());
                statement.bindLong(3, schedule.getAmount());
                text(statement, 4, schedule.getThingName());
                return;
            }
            case 7: {
                PsCSDDoorActivity activity = (PsCSDDoorActivity) value;
                text(statement, 1, activity.getThingName());
                text(statement, 2, activity.getCode());
                text(statement, 3, activity.getStrPayload());
                text(statement, 4, activity.getTimestamp());
                return;
            }
            case 8: {
                CsdProductStore store = (CsdProductStore) this.dao;
                PsCSDProduct product = (PsCSDProduct) value;
                text(statement, 1, product.getThingName());
                // Product type, door mode, variant and final act are turned into text by
                // converters held on the CsdProductStore.
                text(statement, 2, store.productTypeConverter.fromProductType(product.getProductType()));
                text(statement, 3, product.getMqttConnectionStatus());
                // The last-updated date goes through date(), which stores epoch milliseconds as
                // text.
                text(statement, 4, date(product.getMqttConnectionStatusLastUpdated()));
                PsCSDProductShadow shadow = product.getShadow();
                // A missing shadow leaves all ten shadow columns NULL, which reads back as null.
                if (shadow != null) {
                    text(statement, 5, store.doorModeConverter.fromDoorMode(shadow.getMode()));
                    text(statement, 6, shadow.getErrorState());
                    text(statement, 7, store.productVariantConverter.fromProductVariant(shadow.getProductVariant()));
                    flag(statement, 8, shadow.getButtonsLocked());
                    text(statement, 9, shadow.getConnectionStatus());
                    PsCSDSystemStatus systemStatus = shadow.getSystemStatus();
                    // System status and power may each be null inside a present shadow; then only
                    // columns 10 and 11, or 12 to 14, are NULL.
                    text(statement, 10, systemStatus == null ? null : systemStatus.getFirmware());
                    number(statement, 11, systemStatus == null ? null : systemStatus.getRssi());
                    PsCSDDoorPower power = shadow.getPower();
                    number(statement, 12, power == null ? null : power.getBatteryLevel());
                    flag(statement, 13, power == null ? null : power.getHasAdapter());
                    text(statement, 14, power == null ? null : store.finalActConverter.fromFinalAct(power.getFinalAct()));
                } else {
                    for (int index = 5; index <= 14; index++) {
                        statement.bindNull(index);
                    }
                }
                // Preferences are optional: without them friendlyName and tz are NULL.
                PsCSDProductPreferences preferences = product.getPreferences();
                text(statement, 15, preferences == null ? null : preferences.getFriendlyName());
                text(statement, 16, preferences == null ? null : preferences.getTz());
                return;
            }
            case 9: {
                CsdScheduleEventDao scheduleDao = (CsdScheduleEventDao) this.dao;
                PsCSDScheduleEvent event = (PsCSDScheduleEvent) value;
                text(statement, 1, event.getThingName());
                text(statement, 2, event.getScheduleId());
                // The access type is stored as the long the converter returns, not as text.
                statement.bindLong(3, scheduleDao.accessTypeConverter.fromPsCSDAccessType(event.getAccess()));
                flag(statement, 4, event.isEnabled());
                // Pet ids are stored as one JSON text made by the DAO's petsConverter.
                text(statement, 5, scheduleDao.petsConverter.listToJson(event.getPetIds()));
                text(statement, 6, event.getStartTime());
                text(statement, 7, event.getDayOfWeek());
                // The schedule type is stored by its enum constant name, so renaming a constant
                // leaves rows stored under the old name.
                text(statement, 8, event.getScheduleType() == null ? null : event.getScheduleType().name());
                text(statement, 9, event.getTitle());
                statement.bindLong(10, event.getNextActionAt());
                statement.bindLong(11, event.getPrevActionAt());
                return;
            }
            case 10: {
                PsCSDSmartOverride override = (PsCSDSmartOverride) value;
                text(statement, 1, override.getThingName());
                // The smart override DAO holds its access converter in the __psAccessTypeConverter
                // field, which is read here directly.
                statement.bindLong(2, ((CsdSmartOverrideDao) this.dao).__psAccessTypeConverter.fromPsCSDAccessType(override.getAccess()));
                return;
            }
            case 11: {
                PsCSDStandardOverride override = (PsCSDStandardOverride) value;
                text(statement, 1, override.getThingName());
                // Door mode is stored as the text fromDoorMode returns, using the converter held
                // on CsdDoorModeDao.
                text(statement, 2, ((CsdDoorModeDao) this.dao).__doorModeConverter.fromDoorMode(override.getMode()));
                return;
            }
            case 12: {
                PsDataAnalytic analytic = (PsDataAnalytic) value;
                // An id of 0 becomes NULL through nullif in the query. Any other id is bound as
                // is, so OR REPLACE overwrites a row with the same key.
                statement.bindLong(1, analytic.getId());
                text(statement, 2, analytic.getName());
                // The analytics type becomes text through the shared PsDataAnalyticTypeConverter.
                text(statement, 3, PsDataAnalyticTypeConverter.INSTANCE.fromDataAnalyticType(analytic.getType()));
                text(statement, 4, date(analytic.getTimestamp()));
                text(statement, 5, bundleJson(analytic.getData()));
                return;
            }
            case 13: {
                PsGpsbActivity activity = (PsGpsbActivity) value;
                text(statement, 1, activity.getCollarSerial());
                text(statement, 2, activity.getStartDate());
                statement.bindLong(3, activity.getOffset());
                // Gson writes a null data object as the text "null", so this column is never SQL
                // NULL.
                text(statement, 4, GSON.toJson(activity.getData()));
                return;
            }
            case 14: {
                PsGpsbBoundary boundary = (PsGpsbBoundary) value;
                text(statement, 1, boundary.getThingName());
                statement.bindDouble(2, boundary.getMapBearing());
                statement.bindLong(3, boundary.getMapZoom());
                // A null map type binds NULL; otherwise the text from its getValue is stored.
                text(statement, 4, boundary.getMapType() == null ? null : boundary.getMapType().getValue());
                statement.bindLong(5, boundary.getFenceRevision());
                // gpsState fills positions 6 to 9 (area JSON, then safe start lat, lng, alt), and
                // coordinate fills 10 to 12 with the map center, matching the query's order.
                gpsState(statement, 6, boundary.getGpsState());
                coordinate(statement, 10, boundary.getMapCenter());
                return;
            }
            case 15: {
                GpsbPetCollarDaoImpl collarDao = (GpsbPetCollarDaoImpl) this.dao;
                PsGpsbPetCollar collar = (PsGpsbPetCollar) value;
                text(statement, 1, collar.getCollarSerial());
                text(statement, 2, collar.getModuleId());
                text(statement, 3, collar.getDeviceId());
                // The pet is stored as the text PsModelPetDataConverter makes of it.
                text(statement, 4, PsModelPetDataConverter.INSTANCE.fromPsModelPet(collar.getPet()));
                statement.bindLong(5, collar.getBatteryLevel());
                text(statement, 6, collarDao.updateStatusConverter.fromUpdateStatus(collar.getUpdateStatus()));
                text(statement, 7, collar.getThingName());
                text(statement, 8, collar.getProductType());
                text(statement, 9, collar.getFirmwareVersion());
                flag(statement, 10, collar.getChargingState());
                // Stim settings are read without a null check, so the collar must carry them; of
                // their values, only the desired level may be null.
                PsGpsbPetCollarStimSettings stim = collar.getStimSettings();
                number(statement, 11, stim.getDesiredStaticLevel());
                statement.bindLong(12, stim.getCurrentStaticLevel());
                text(statement, 13, stim.getVibrationStatus());
                text(statement, 14, stim.getStatus());
                text(statement, 15, stim.getFailReason());
                PsGpsbCollarFence fence = collar.getFence();
                // A collar with no fence stores NULL for fence_revision.
                number(statement, 16, fence == null ? null : fence.getRevision());
                return;
            }
            case 16: {
                GpsbProductDaoImpl productDao = (GpsbProductDaoImpl) this.dao;
                PsGpsbProduct product = (PsGpsbProduct) value;
                text(statement, 1, product.getThingName());
                text(statement, 2, productDao.productTypeConverter.fromProductType(product.getProductType()));
                // Latitude and longitude are nullable and go in as reals.
                real(statement, 3, product.getLatitude());
                real(statement, 4, product.getLongitude());
                text(statement, 5, productDao.updateStatusConverter.fromUpdateStatus(product.getUpdateStatus()));
                statement.bindLong(6, product.getRssi());
                text(statement, 7, product.getConnectionStatus());
                text(statement, 8, product.getFirmwareVersion());
                // Unlike case 13, a null boundary is checked first, so it stores SQL NULL rather
                // than the text "null".
                text(statement, 9, product.getBoundary() == null ? null : GSON.toJson(product.getBoundary()));
                text(statement, 10, product.getNetworkId());
                PsGpsbProductPreferences preferences = product.getPreferences();
                // Preferences are dereferenced directly here, so a GPSB product must have them.
                text(statement, 11, preferences.getFriendlyName());
                text(statement, 12, preferences.getTz());
                flag(statement, 13, preferences.getSendErrorNotifications());
                flag(statement, 14, preferences.getSendExtendedOfflineNotifications());
                flag(statement, 15, preferences.getSendLowBatteryNotifications());
                return;
            }
            case 17:
                bindCollar(statement, (PsLteCollar) value);
                return;
            case 18: {
                PsLteCradle cradle = (PsLteCradle) value;
                text(statement, 1, cradle.getThingName());
                // The cradle's product type must be present, since .name() is called on it; it is
                // stored by its enum constant name.
                text(statement, 2, cradle.getProductType().name());
                text(statement, 3, cradle.getConnectionStatus());
                text(statement, 4, cradle.getFirmwareVersion());
                statement.bindLong(5, cradle.getRssi());
                // The connected collar is stored as the text PsLteConnectedCollarConverter
                // returns.
                text(statement, 6, PsLteConnectedCollarConverter.INSTANCE.fromConnectedCollar(cradle.getConnectedCollar()));
                PsLteCradlePreferences preferences = cradle.getPreferences();
                // Missing preferences leave positions 7 to 10 NULL.
                text(statement, 7, preferences == null ? null : preferences.getFriendlyName());
                flag(statement, 8, preferences == null ? null : preferences.getSendErrorNotifications());
                flag(statement, 9, preferences == null ? null : preferences.getSendExtendedOfflineNotifications());
                flag(statement, 10, preferences == null ? null : preferences.getSendLowBatteryNotifications());
                return;
            }
            case 19:
                // Starting at 1, bindFence fills all 15 lte_fence columns, the same layout it
                // writes at 33 to 47 for a collar.
                bindFence(statement, 1, (PsWelraLix) value);
                return;
            case 20: {
                PsLteProductPreferences preferences = (PsLteProductPreferences) value;
                text(statement, 1, preferences.getUserId());
                flag(statement, 2, preferences.getSendErrorNotifications());
                flag(statement, 3, preferences.getSendExtendedOfflineNotifications());
                flag(statement, 4, preferences.getSendLowBatteryNotifications());
                flag(statement, 5, preferences.getSendPetEscapeNotifications());
                return;
            }
            case 21: {
                PsModelPetBreed breed = (PsModelPetBreed) value;
                // Breed ids are primitive longs, so the id column is never NULL.
                statement.bindLong(1, breed.getId());
                text(statement, 2, breed.getName());
                text(statement, 3, breed.getSpecies());
                return;
            }
            case 22: {
                PetDaoImpl petDao = (PetDaoImpl) this.dao;
                PsModelPet pet = (PsModelPet) value;
                text(statement, 1, pet.getPetId());
                text(statement, 2, pet.getGroupId());
                // Profile and tags are serialized by the converters in PetDaoImpl's
                // __psPetProfileDataConverter and __psPetTagListConverter fields.
                text(statement, 3, petDao.__psPetProfileDataConverter.fromPetProfile(pet.getProfile()));
                text(statement, 4, pet.getCreatedAt());
                text(statement, 5, pet.getUpdatedAt());
                text(statement, 6, petDao.__psPetTagListConverter.fromPetTag(pet.getTags()));
                return;
            }
            case 23: {
                ProductSummaryDaoImpl summaryDao = (ProductSummaryDaoImpl) this.dao;
                PsProductSummary summary = (PsProductSummary) value;
                text(statement, 1, summary.getProductId());
                // The model's getDefConnectionStatus fills the connectionStatus column.
                text(statement, 2, summary.getDefConnectionStatus());
                text(statement, 3, summary.getMqttConnectionStatus());
                text(statement, 4, date(summary.getMqttConnectionStatusLastUpdated()));
                text(statement, 5, summary.getFriendlyName());
                text(statement, 6, summaryDao.productTypeConverter.fromProductType(summary.getProductType()));
                text(statement, 7, summary.getGroupId());
                // The whole summary shadow is stored as one text made by the DAO's converter.
                text(statement, 8, summaryDao.summaryShadowConverter.fromSummaryShadowConverter(summary.getShadow()));
                return;
            }
            case 24: {
                PsRatingData rating = (PsRatingData) value;
                text(statement, 1, rating.getThingName());
                // These three flags keep true, false and unknown apart as 1, 0 or NULL.
                flag(statement, 2, rating.getCompletedBefore());
                flag(statement, 3, rating.getNoError());
                flag(statement, 4, rating.isProductOnline());
                statement.bindLong(5, rating.getPromptTime());
                return;
            }
            case 25: {
                PsSDTProduct product = (PsSDTProduct) value;
                text(statement, 1, product.getThingName());
                text(statement, 2, product.getMacAddress());
                statement.bindLong(3, product.getLastReportedBatteryLevel());
                flag(statement, 4, product.getDeleted());
                text(statement, 5, product.getUpdatedAt());
                text(statement, 6, product.getLastSeenOn());
                text(statement, 7, product.getFriendlyName());
                flag(statement, 8, product.isOrientationLeft());
                flag(statement, 9, product.getButtonVibrateActive());
                flag(statement, 10, product.getButtonToneActive());
                statement.bindLong(11, product.getPrimaryCorrection());
                statement.bindLong(12, product.getStaticLevel());
                flag(statement, 13, product.getButtonStaticActive());
                return;
            }
            case 26: {
                PsSDTProductLocalData localData = (PsSDTProductLocalData) value;
                text(statement, 1, localData.getThingName());
                text(statement, 2, localData.getPin());
                flag(statement, 3, localData.getSettingsFinishSetup());
                return;
            }
            case 27: {
                PsSelreTraActivity activity = (PsSelreTraActivity) value;
                text(statement, 1, activity.getMessageType());
                text(statement, 2, activity.getTime());
                text(statement, 3, activity.getThingName());
                text(statement, 4, activity.getSource());
                statement.bindLong(5, activity.getAmount());
                // is_food_low takes the number isFoodLow returns as is, not a 0/1 made by flag;
                // the same holds for isFoodLow in case 28.
                statement.bindLong(6, activity.isFoodLow());
                return;
            }
            case 28: {
                PsSelreTraProduct product = (PsSelreTraProduct) value;
                text(statement, 1, product.getThingName());
                statement.bindLong(2, product.getId());
                // In this table connectionStatus is a number, unlike the text connection status of
                // the other product tables.
                statement.bindLong(3, product.getConnectionStatus());
                text(statement, 4, product.getBatteryVoltage());
                text(statement, 5, product.getRegion());
                statement.bindLong(6, product.isFoodLow());
                flag(statement, 7, product.isAdapterInstalled());
                flag(statement, 8, product.isBatteriesInstalled());
                text(statement, 9, product.getFirmwareVersion());
                text(statement, 10, product.getProductName());
                statement.bindLong(11, product.getRevisionDesired());
                statement.bindLong(12, product.getRevisionReported());
                statement.bindLong(13, product.getFoodSensorCurrent());
                statement.bindLong(14, product.getNetworkRssi());
                text(statement, 15, product.getFriendlyName());
                flag(statement, 16, product.getPaused());
                flag(statement, 17, product.getSlowFeed());
                flag(statement, 18, product.getChildLock());
                flag(statement, 19, product.getNotifyOnFeed());
                flag(statement, 20, product.getNotifyOnConnectionStateChange());
                flag(statement, 21, product.getNotifyOnLowFood());
                flag(statement, 22, product.getNotifyOnEmptyFood());
                flag(statement, 23, product.getNotifyOnError());
                text(statement, 24, product.getTimezone());
                text(statement, 25, product.getPetType());
                return;
            }
            default:
                // Reached for any kind outside 6 to 28, mirroring createQuery.
                throw new IllegalStateException("No table for insertion kind " + this.kind);
        }
    }

    /** The 53 lte_collar columns; each embedded object that is null leaves its columns NULL. */
    private void bindCollar(SqlStatement statement, PsLteCollar collar) {
        // Positions follow the lte_collar column list exactly; shifting one binding shifts every
        // column after it.
        text(statement, 1, collar.getThingName());
        // The product type must be present, as .name() is called on it.
        text(statement, 2, collar.getProductType().name());
        text(statement, 3, collar.getConnectionStatus());
        text(statement, 4, collar.getCradleConnection());
        text(statement, 5, PsModelPetDataConverter.INSTANCE.fromPsModelPet(collar.getPet()));
        // Current location and lost-dog mode are stored as the text their converter singletons
        // produce.
        text(statement, 6, PsLteLocationDataConverter.INSTANCE.fromPsLteLocation(collar.getCurrentLocation()));
        text(statement, 7, collar.getBoundaryStatus());
        text(statement, 8, collar.getMacAddress());
        text(statement, 9, PsLteLostDogModeStateConverter.INSTANCE.fromLostDogMode(collar.getLostDogModeState()));
        number(statement, 10, collar.getBleDetectionTimestamp());
        // A null firmware leaves 11 to 17 NULL. Percentage and estimated time remaining are stored
        // as reals; the other firmware values are stored as text or a flag.
        PsLteFirmwareData firmware = collar.getFirmware();
        text(statement, 11, firmware == null ? null : firmware.getVersion());
        flag(statement, 12, firmware == null ? null : firmware.getReady());
        real(statement, 13, firmware == null ? null : firmware.getPercentage());
        text(statement, 14, firmware == null ? null : firmware.getUpgrade());
        text(statement, 15, firmware == null ? null : firmware.getStatus());
        real(statement, 16, firmware == null ? null : firmware.getEstimatedTimeRemaining());
        text(statement, 17, firmware == null ? null : firmware.getFailureReason());
        // A null battery leaves 18 and 19 NULL.
        PsLteBattery battery = collar.getBattery();
        number(statement, 18, battery == null ? null : battery.getLevel());
        text(statement, 19, battery == null ? null : battery.getStatus());
        // The LTE connection has no null check, so every collar must carry one; its strength is a
        // primitive long.
        PsLteConnection connection = collar.getLteConnection();
        flag(statement, 20, connection.getHasLicense());
        text(statement, 21, connection.getActivationStatus());
        statement.bindLong(22, connection.getConnectionStrength());
        // A null preferences object leaves 23 to 32 NULL; the stim levels go through number, so
        // any fraction is dropped.
        PsLteCollarPreferences preferences = collar.getPreferences();
        text(statement, 23, preferences == null ? null : preferences.getFriendlyName());
        number(statement, 24, preferences == null ? null : preferences.getStimLevelMain());
        number(statement, 25, preferences == null ? null : preferences.getStimLevelZones());
        flag(statement, 26, preferences == null ? null : preferences.getSendErrorNotifications());
        flag(statement, 27, preferences == null ? null : preferences.getSendExtendedOfflineNotifications());
        flag(statement, 28, preferences == null ? null : preferences.getSendLowBatteryNotifications());
        flag(statement, 29, preferences == null ? null : preferences.getSendPetEscapeNotifications());
        flag(statement, 30, preferences == null ? null : preferences.getSendPetReturnNotifications());
        flag(statement, 31, preferences == null ? null : preferences.getSendUpdatePausedNotifications());
        flag(statement, 32, preferences == null ? null : preferences.getSendOtaNotifications());
        PsWelraLix fence = collar.getFence();
        // With a fence, bindFence writes 33 to 47: id 33, flag 34, name 35, address 36, zoom 37,
        // type 38, bearing 39, revision 40, area JSON 41, safe start 42 to 44 and map center 45 to
        // 47.
        if (fence != null) {
            bindFence(statement, 33, fence);
        } else {
            // Without a fence, the same 15 positions are set to NULL, keeping 48 onward aligned.
            for (int index = 33; index <= 47; index++) {
                statement.bindNull(index);
            }
        }
        // A null proximity leaves 48 to 50 NULL.
        PsLteUserInProximity proximity = collar.getUserInProximity();
        text(statement, 48, proximity == null ? null : proximity.getUserId());
        text(statement, 49, proximity == null ? null : proximity.getFirstName());
        text(statement, 50, proximity == null ? null : proximity.getTimestamp());
        // Shadow timestamps are required; their three values are primitive longs bound at 51 to
        // 53.
        PsLteShadowTimestamp shadowTimestamp = collar.getShadowTimestamps();
        statement.bindLong(51, shadowTimestamp.getFromCollarDynamic());
        statement.bindLong(52, shadowTimestamp.getFromCollarStatic());
        statement.bindLong(53, shadowTimestamp.getToCollar());
    }

    /** The 15 fence columns from position first on, in the lte_fence column order. */
    private static void bindFence(SqlStatement statement, int first, PsWelraLix fence) {
        // Fills first through first + 14 in lte_fence order. The fence's gpsState and mapCenter
        // must be non-null, since gpsState and coordinate dereference them.
        text(statement, first, fence.getFenceId());
        flag(statement, first + 1, fence.getEnabled());
        text(statement, first + 2, fence.getFriendlyName());
        text(statement, first + 3, fence.getAddress());
        // Zoom is bound as a long and bearing as a double, both from primitive getters.
        statement.bindLong(first + 4, fence.getMapZoom());
        text(statement, first + 5, fence.getMapType() == null ? null : fence.getMapType().getValue());
        statement.bindDouble(first + 6, fence.getMapBering());
        text(statement, first + 7, fence.getFenceRevision());
        gpsState(statement, first + 8, fence.getGpsState());
        coordinate(statement, first + 12, fence.getMapCenter());
    }

    /** Area coordinates as JSON, then the safe start point: four columns. */
    private static void gpsState(SqlStatement statement, int first, PsGpsState gpsState) {
        // The area list goes through Gson, so a null list stores the text "null" and an empty list
        // stores "[]".
        List<PsBoundaryCoordinate> area = gpsState.getAreaCoordinates();
        text(statement, first, GSON.toJson(area));
        // The safe start point follows at first + 1 to first + 3.
        coordinate(statement, first + 1, gpsState.getSafeStart());
    }

    /**
     * Fills three columns: lat and lng as doubles from primitive getters, then alt, which may be
     * null.
     */
    private static void coordinate(SqlStatement statement, int first, PsBoundaryCoordinate coordinate) {
        statement.bindDouble(first, coordinate.getLat());
        statement.bindDouble(first + 1, coordinate.getLng());
        real(statement, first + 2, coordinate.getAlt());
    }

    /**
     * Every nullable text column goes through here, so null is bound as SQL NULL and never passed
     * to bindString.
     */
    private static void text(SqlStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * true becomes 1, false 0 and null NULL, so three states survive the round trip.
     */
    private static void flag(SqlStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }

    /**
     * For integer columns: longValue drops any fraction, so a Float of 3.7 stores 3 and an Integer
     * of 42 stores 42.
     */
    private static void number(SqlStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /**
     * For real columns: doubleValue widens floats, so 0.5f stores exactly 0.5, while 0.1f stores
     * the float's nearest double, about 0.1000000015.
     */
    private static void real(SqlStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindDouble(index, value.doubleValue());
        }
    }

    /** A bundle's values as one JSON object, as the analytics upload reads them back. */
    private static String bundleJson(Bundle bundle) {
        // A missing bundle stores SQL NULL; an empty bundle stores "{}".
        if (bundle == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // Each key becomes one JSON member; JSONObject.wrap turns nested maps, collections and
        // arrays into JSON values.
        for (String key : bundle.keySet()) {
            try {
                // A null bundle value is wrapped as JSONObject.NULL and kept as JSON null. A value
                // wrap cannot convert comes back as null, and put then drops that key.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // put rejects NaN and infinite numbers with JSONException, which surfaces here
                // naming the key, so one bad value fails the whole write.
                throw new IllegalArgumentException("Analytics value can't be stored: " + key, e);
            }
        }
        return json.toString();
    }

    /** Dates are stored as their epoch milliseconds, as ValueConverter.toDate reads them. */
    private static String date(Date value) {
        // Stored as text, so a Date of 1500 ms becomes "1500" and null stays NULL.
        return value == null ? null : String.valueOf(value.getTime());
    }
}
