/*
 * Two charging base models, each tied to an integer image resource id that getImageRes returns.
 * getEntries lists them in declaration order, with LTE_CHARGING_BASE first.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteChargingBaseType {
    LTE_CHARGING_BASE(2131231274),
    LTE_2_CHARGING_BASE(2131231265);
    
    private static final EnumEntries<PsLteChargingBaseType> ENTRIES;
    private final int imageRes;
    
    PsLteChargingBaseType(int imageRes) {
        this.imageRes = imageRes;
    }
    
    static {
        ENTRIES = CommonUtils.enumEntries(PsLteChargingBaseType.values());
    }
    
    public static EnumEntries<PsLteChargingBaseType> getEntries() {
        return ENTRIES;
    }
    
    public final int getImageRes() {
        return this.imageRes;
    }
}
