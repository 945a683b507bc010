/*
 * Enumerates the two permissions, location and Bluetooth, exposed as a cached entries list.
 */
package app.lte.fence;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum RequiredPermission {
    LOCATION,
    BLUETOOTH;

    private static final EnumEntries $ENTRIES = CommonUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
