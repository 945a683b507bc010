/*
 * Lists the two reasons an OTA progress update can fail and exposes them as an entries list built
 * once from values().
 */
package net.rensatix.platform.data.models.ota;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum OtaProgressFailureReason {
    DISCONNECTED,
    OTHER;

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
