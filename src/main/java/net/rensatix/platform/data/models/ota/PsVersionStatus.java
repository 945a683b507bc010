/*
 * Names the three OTA version states and holds the exact status strings the response helpers
 * compare against. Each string equals its constant name.
 */
package net.rensatix.platform.data.models.ota;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsVersionStatus {
    INSTALLED("INSTALLED"),
    UPDATING("UPDATING"),
    FAILED("FAILED");

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());
    private final String value;

    PsVersionStatus(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
