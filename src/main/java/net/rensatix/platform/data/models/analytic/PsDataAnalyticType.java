/*
 * Enumerates three kinds of analytics record and exposes them as a Kotlin EnumEntries list.
 */
package net.rensatix.platform.data.models.analytic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsDataAnalyticType {
    SCREEN_NAME,
    EVENT,
    BLE_COLLAR_ERROR;

    /**
     * Built once from values(), so every getEntries call returns this same list.
     */
    private static final EnumEntries<PsDataAnalyticType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PsDataAnalyticType> getEntries() {
        return ENTRIES;
    }
}
