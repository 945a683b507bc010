/*
 * Lists the connection outcomes a device can report, each paired with a fixed string code.
 */
package device;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum ConnectionStatus {
    CONNECTED("PROFILE_CONNECTED_GOOD"),
    FAILED_CONNECTING("PROFILE_FAILED_TO_CONNECT"),
    UNPROVISIONED("UNPROVISIONED"),
    SSID_NOT_FOUND("SSID_NOT_FOUND"),
    WRONG_PASSWORD("WRONG_PASSWORD"),
    /**
     * This code differs from the constant's name, so match on getValue, not name().
     */
    NETWORK_NOT_SUPPORTED("AP_NOT_SUPPORTED"),
    UNKNOWN("UNKNOWN")
    ;

    private final String value;

    /**
     * Built once from values(), so it holds the seven constants in declaration order.
     */
    private static final EnumEntries entries = CommonUtils.createEnumEntries(values());

    private ConnectionStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final EnumEntries getEntries() {
        return entries;
    }
}
