/*
 * Tags each activity kind with an integer color resource id that getThemeColor returns. Other
 * carries 0 instead of a resource id. getEntries lists the constants in declaration order.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsGpsbActivityType {
    Tests(2131099752),
    Corrections(2131099748),
    Other(0);
    
    private static final EnumEntries<PsGpsbActivityType> ENTRIES;
    private final int themeColor;
    
    PsGpsbActivityType(int color) {
        this.themeColor = color;
    }
    
    static {
        ENTRIES = CommonUtils.enumEntries(values());
    }
    
    public static EnumEntries<PsGpsbActivityType> getEntries() {
        return ENTRIES;
    }
    
    public final int getThemeColor() {
        return themeColor;
    }
}
