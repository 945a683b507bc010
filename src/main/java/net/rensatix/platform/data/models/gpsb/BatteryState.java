/*
 * Maps three battery levels to integer icon resource ids. Each constant carries its id, which
 * getIconRes returns, and getEntries lists the constants in declaration order: Low, Medium, High.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum BatteryState {
    Low(2131230914),
    Medium(2131230915),
    High(2131231028);
    
    private static final EnumEntries<BatteryState> ENTRIES;
    private final int iconRes;
    
    BatteryState(int iconRes) {
        this.iconRes = iconRes;
    }
    
    static {
        ENTRIES = CommonUtils.enumEntries(values());
    }
    
    public static EnumEntries<BatteryState> getEntries() {
        return ENTRIES;
    }
    
    public final int getIconRes() {
        return iconRes;
    }
}
