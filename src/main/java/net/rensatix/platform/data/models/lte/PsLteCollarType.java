/*
 * Two collar models, LTE_COLLAR and LTE_2_COLLAR. getEntries returns them in declaration order.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteCollarType {
    LTE_COLLAR,
    LTE_2_COLLAR;
    
    private static final EnumEntries<PsLteCollarType> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(PsLteCollarType.values());
    }
    
    public static EnumEntries<PsLteCollarType> getEntries() {
        return ENTRIES;
    }
}
