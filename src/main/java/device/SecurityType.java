/*
 * Lists the Wi-Fi security modes, each mapped to a fixed numeric code.
 */
package device;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum SecurityType {
    OPEN(0L),
    WEP(1L),
    WPA(2L),
    WPA2(3L),
    WPA3(4L),
    /**
     * No constant uses code 5; UNSUPPORTED maps to 6.
     */
    UNSUPPORTED(6L)
    ;

    private final long value;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = CommonUtils.createEnumEntries(values());

    private SecurityType(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }

    public static final EnumEntries getEntries() {
        return entries;
    }
}
