/*
 * Lookup table that turns PsGpsbChartTimePeriod ordinals into switch case numbers: Today 1, Week
 * 2, Month 3, anything else 0, which falls to a switch's default. A constant absent at run time
 * just leaves its slot at 0.
 */
package app.schedule.ui;

import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod;

public abstract class ChartTimePeriodSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$gpsb$PsGpsbChartTimePeriod;

    static {
        int[] periods = new int[PsGpsbChartTimePeriod.values().length];
        try {
            periods[PsGpsbChartTimePeriod.Today.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periods[PsGpsbChartTimePeriod.Week.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            periods[PsGpsbChartTimePeriod.Month.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$gpsb$PsGpsbChartTimePeriod = periods;
    }
}
