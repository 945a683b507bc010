/*
 * Battery charge states reported for a collar, including an UNKNOWN fallback constant. getEntries
 * returns all five in declaration order.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteCollarBatteryStatus {
    CHARGING,
    DISCHARGING,
    CHARGED_ON_CRADLE,
    CHARGED,
    UNKNOWN;
    
    private static final EnumEntries<PsLteCollarBatteryStatus> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(PsLteCollarBatteryStatus.values());
    }
    
    public static EnumEntries<PsLteCollarBatteryStatus> getEntries() {
        return ENTRIES;
    }
}
