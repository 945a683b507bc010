/*
 * Holds JSON key names for system status: signal strength under "rssi" and firmware version.
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDSystemStatusKt {

    private static final String FIELD_RSSI = "rssi";

    private static final String FIELD_FIRMWARE_VERSION = "firmware";
}
