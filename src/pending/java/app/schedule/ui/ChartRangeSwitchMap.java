package app.schedule.ui;

import stats.TimeRange;

public abstract class ChartRangeSwitchMap {
    public static final int[] $SwitchMap$stats$TimeRange;

    static {
        // WEEK, MONTH and YEAR map to cases 1 to 3; any other TimeRange keeps 0, which hits the
        // default branch.
        int[] ranges = new int[TimeRange.values().length];
        try {
            ranges[TimeRange.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ranges[TimeRange.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ranges[TimeRange.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$stats$TimeRange = ranges;
    }
}
