/*
 * Lists the JSON key names for product notification settings: the data wrapper, thing name,
 * preferences object, and one flag per notification kind for mode change, pet activity, extended
 * offline, battery, door activity and door error.
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDProductNotificationKt {

    private static final String FIELD_DATA = "data";

    private static final String FIELD_THING_NAME = "thingName";

    private static final String FIELD_PRODUCT_PREFERENCES = "productPreferences";

    /**
     * Constant names shorten the keys, e.g. FIELD_NOT_DOOR_ERR holds "sendDoorErrorNotifications".
     */
    private static final String FIELD_NOT_MODE_CHANGE = "sendDoorModeChangeNotifications";

    private static final String FIELD_NOT_PET_ACT = "sendPetActivityNotifications";

    private static final String FIELD_NOT_EXT_OFFLINE = "sendExtendedOfflineNotifications";

    private static final String FIELD_NOT_BATTERY = "sendBatteryNotifications";

    private static final String FIELD_NOT_DOOR_ACT = "sendDoorActivityNotifications";

    private static final String FIELD_NOT_DOOR_ERR = "sendDoorErrorNotifications";
}
