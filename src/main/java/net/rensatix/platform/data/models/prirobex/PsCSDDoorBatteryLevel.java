/*
 * Grades door battery charge in five steps from GOOD to DEAD, in declaration order.
 */
package net.rensatix.platform.data.models.prirobex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsCSDDoorBatteryLevel {
    GOOD,
    MEDIUM,
    LOW,
    CRITICAL,
    DEAD;

    /**
     * ordinal() runs from 0 for GOOD to 4 for DEAD, following the declaration order.
     */
    private static final EnumEntries<PsCSDDoorBatteryLevel> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PsCSDDoorBatteryLevel> getEntries() {
        return ENTRIES;
    }
}
