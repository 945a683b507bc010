/*
 * Lost-dog-mode states, covering steady, in-progress, error and unsupported cases. UNKNOWN is the
 * fallback that the converter and deserializer return for unmatched or missing input.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteLostDogModeState {
    ACTIVE,
    ACTIVATING,
    DEACTIVATED,
    DEACTIVATING,
    ERROR_ACTIVATING,
    ERROR_DEACTIVATING,
    UNSUPPORTED,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
