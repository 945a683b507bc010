/*
 * Enumerates fourteen states, from Wi-Fi search and BLE connection through onboarding errors to
 * readiness and the reported device steps. A static entries list is built once from values() when
 * the class loads.
 */
package device2;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum ProvisioningState {
    SEARCHING_FOR_WIFI,
    BLE_NOT_CONNECTED,
    BLE_CONNECTED,
    BLE_ONBOARDED,
    BLE_ERROR_ONBOARDING,
    BLE_ERROR_EXPIRED_BIRTH_CERTIFICATE,
    INVALID_PASSWORD,
    NETWORKS_NOT_FOUND,
    READY_TO_USE,
    // The steps a device reports over BLE while it is provisioned.
    DEVICE_ACTIVATED,
    DEVICE_CONNECTED,
    PUBLISHING_CONFIG,
    SCANNING,
    ERROR;

    private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
