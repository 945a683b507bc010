/*
 * Lists the three chart time ranges and caches their entries once, built from values().
 */
package app.belnelix;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum ChartPeriod {
    WEEK,
    MONTH,
    YEAR;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
