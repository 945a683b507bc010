/*
 * Selects which collar instructions apply, covering a legacy first-generation collar, the
 * first-generation collar and the second-generation collar. getEntries keeps declaration order.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteCollarInstructionsType {
    LTE_1_LEGACY_COLLAR,
    LTE_1_COLLAR,
    LTE_2_COLLAR;
    
    private static final EnumEntries<PsLteCollarInstructionsType> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(PsLteCollarInstructionsType.values());
    }
    
    public static EnumEntries<PsLteCollarInstructionsType> getEntries() {
        return ENTRIES;
    }
}
