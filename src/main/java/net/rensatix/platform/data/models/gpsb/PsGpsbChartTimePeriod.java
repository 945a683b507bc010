/*
 * Lists the three chart time ranges, Today, Week and Month. getEntries returns them in that
 * declaration order.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsGpsbChartTimePeriod {
    Today,
    Week,
    Month;
    
    private static final EnumEntries<PsGpsbChartTimePeriod> ENTRIES;
    
    static {
        ENTRIES = CommonUtils.enumEntries(values());
    }
    
    public static EnumEntries<PsGpsbChartTimePeriod> getEntries() {
        return ENTRIES;
    }
}
