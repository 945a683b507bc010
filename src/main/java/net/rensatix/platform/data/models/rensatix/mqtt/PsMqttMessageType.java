/*
 * Lists the MQTT message types the app handles, pairing each constant with the exact string
 * carried on the wire. Constants are grouped by prefix: general app events first, then the CSD,
 * GPSB and GPSLTE families. The wire strings follow no single naming pattern, so a constant's
 * string cannot be derived from its name. getValue gives that string, and getEntries gives all
 * constants, built once from values().
 */
package net.rensatix.platform.data.models.rensatix.mqtt;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum PsMqttMessageType {
    GET_CONNECTION_STATUS("get-connection-status"),
    ANALYTIC_LOG("my-rensatix-app-log"),
    PROVISIONING_COMPLETE("provisioning-complete"),
    PROVISIONING_FAILED("provisioning-failed"),
    OTA_PROGRESS("ota-progress"),
    FAMILYSHARING_INVITE_SENT("family-sharing-invite-sent"),
    FAMILYSHARING_INVITE_ACCEPTED("family-sharing-invite-accepted"),
    FAMILYSHARING_INVITE_REVOKED("family-sharing-invite-revoked"),
    ALEXA_SKILL_ENABLED("alexa-skill-enabled"),

    /**
     * CSD strings mix a "prisano-" prefix with bare pet-tag names. For example,
     * CSD_PET_PAIRING_PET_TAG_CREATE is "pet-tag-create".
     */
    CSD_MODE_CHANGE("prisano-mode-change"),
    CSD_PET_PAIRING_PET_TAG_CREATE("pet-tag-create"),
    CSD_PET_PAIRING_PET_TAG_DELETE("pet-tag-delete"),
    CSD_PET_PAIRING_PET_GET_ALL("pet-tag-get-all"),
    CSD_PET_PAIRING_BEGIN_PAIRING("prisano-begin-pairing"),
    CSD_PET_PAIRING_PAIRING_RESULTS("prisano-pairing-results"),
    CSD_PET_PAIRING_EXIT_PAIRING("prisano-exit-pairing"),
    CSD_PET_WALK_THROUGH("prisano-pet-walk-through"),
    CSD_BATTERY_STATUS("prisano-battery-status"),
    CSD_SCHEDULE_ACTIVATED("prisano-schedule-activated"),

    /**
     * GPSB strings use both the "wirelessfence-" and "wireless-fence-" spellings, so matching must
     * use the exact stored string. For example, GPSB_PRODUCT_DELETED is
     * "wireless-fence-hub-deleted", while GPSB_PRODUCT_REQUEST_DELETE is
     * "wirelessfence-delete-hub-request".
     */
    GPSB_PRODUCT_REQUEST_DELETE("wirelessfence-delete-hub-request"),
    GPSB_PRODUCT_DELETED("wireless-fence-hub-deleted"),
    GPSB_COLLAR_REQUEST_ENABLE_DISCOVERY_MODE("wirelessfence-gpsbasic-enable-discovery-mode"),
    GPSB_COLLAR_FOUND("wirelessfence-gps-basic-collar-found"),
    GPSB_COLLAR_ID_ASSIGNED("wireless-fence-collar-id-assigned"),
    GPSB_BOUNDARY_STATUS("wirelessfence-gps-basic-boundary-status"),
    GPSB_COLLAR_REQUEST_DELETE("wirelessfence-delete-collar-request"),
    GPSB_COLLAR_REQUEST_DELETE_FORCIBLY("wirelessfence-remove-collar-request"),
    GPSB_COLLAR_DELETED("wireless-fence-collar-deleted"),
    GPSB_ASSIGN_NETWORK("wirelessfence-assign-network-id-request"),
    GPSB_NETWORK_ASSIGNED("wireless-fence-network-id-assigned"),
    GPSB_STIM_LEVEL_STATUS("wirelessfence-gps-basic-stim-level-status"),

    GPSLTE_LOCATION_UPDATED("wirelessfence-lte-collar-location-updated"),
    /**
     * Unlike its neighbours in this group, this string carries no "wirelessfence-" prefix.
     */
    GPSLTE_BLE_ERROR_LOG("collar-ble-error"),
    GPSLTE_LOST_DOG_MODE_UPDATED("wirelessfence-lte-collar-lost-dog-mode-state-change-response"),
    GPSLTE_LOST_DOG_MODE_REFRESH("wirelessfence-lte-collar-lost-dog-mode-refresh"),
    GPSLTE_REFRESH_RTT_SESSION("wirelessfence-lte-collar-refresh-rtt-session"),
    GPSLTE_PROXIMITY_BLE_REQUEST("wirelessfence-lte-collar-ble-proximity-req"),
    GPSLTE_PROXIMITY_BLE_RESPONSE("wirelessfence-lte-collar-ble-proximity-res"),
    GPSLTE_ACTIVATION_STATUS_UPDATED("wirelessfence-lte-collar-activation-status-updated"),
    GPSLTE_BATTERY_STATUS_UPDATED("wirelessfence-lte-collar-battery-change-response")
    ;

    /**
     * Built once at class load from values(), which returns the constants in declaration order.
     */
    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());
    private final String value;

    PsMqttMessageType(String messageType) {
        value = messageType;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the wire string given to the constructor, e.g. "ota-progress" for OTA_PROGRESS.
     */
    public final String getValue() {
        return value;
    }
}
