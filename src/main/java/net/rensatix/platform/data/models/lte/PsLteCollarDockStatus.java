/*
 * Whether a collar sits in its dock, as two constants, with isDocked as a boolean shortcut.
 * getEntries lists both in declaration order.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteCollarDockStatus {
    DOCKED,
    UNDOCKED;
    
    private static final EnumEntries<PsLteCollarDockStatus> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(PsLteCollarDockStatus.values());
    }
    
    public static EnumEntries<PsLteCollarDockStatus> getEntries() {
        return ENTRIES;
    }
    
    /**
     * True only for DOCKED; UNDOCKED gives false.
     */
    public final boolean isDocked() {
        boolean bl2 = this == DOCKED;
        return bl2;
    }
}
