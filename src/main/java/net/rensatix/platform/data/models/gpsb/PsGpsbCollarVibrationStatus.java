/*
 * Two-valued flag for whether a collar supports vibration. getEntries returns SUPPORTED and
 * UNSUPPORTED in declaration order, built once in the static block.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsGpsbCollarVibrationStatus {
    SUPPORTED,
    UNSUPPORTED;
    
    private static final EnumEntries<PsGpsbCollarVibrationStatus> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(values());
    }
    
    public static EnumEntries<PsGpsbCollarVibrationStatus> getEntries() {
        return ENTRIES;
    }
}
