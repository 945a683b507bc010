/*
 * Result states for applying stim settings to a collar: success, failure, or still in progress.
 * getEntries returns them in declaration order.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsGpsbCollarStimSettingsStatus {
    SUCCESS,
    FAILED,
    IN_PROGRESS;
    
    private static final EnumEntries<PsGpsbCollarStimSettingsStatus> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(values());
    }
    
    public static EnumEntries<PsGpsbCollarStimSettingsStatus> getEntries() {
        return ENTRIES;
    }
}
