/*
 * Maps each ChartPeriod ordinal to a switch case number (WEEK 1, MONTH 2, YEAR 3, others 0). A
 * constant missing at run time leaves its slot at 0 instead of failing class load.
 */
package app.schedule.ui;

import app.belnelix.ChartPeriod;

public abstract class ChartRangeSwitchMap {
    public static final int[] $SwitchMap$stats$TimeRange;

    static {
        int[] ranges = new int[ChartPeriod.values().length];
        try {
            ranges[ChartPeriod.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ranges[ChartPeriod.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ranges[ChartPeriod.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$stats$TimeRange = ranges;
    }
}
