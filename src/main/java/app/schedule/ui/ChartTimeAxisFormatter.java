/*
 * Turns a bar chart's x-axis value into a label, anchored to the current time for the chosen
 * PsGpsbChartTimePeriod. Month values count weeks from the first of this month, Today values count
 * hours from midnight, and Week values index weekday names.
 */
package app.schedule.ui;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;

import kotlin.jvm.internal.Intrinsics;
import app.util3.TimeUtilsKt;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import collections.ArrayUtils;
import app.collections.CollectionHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod;

public final class ChartTimeAxisFormatter extends ValueFormatter {
    public final BarChart chart;
    public final PsGpsbChartTimePeriod period;

    public ChartTimeAxisFormatter(BarChart barChart, PsGpsbChartTimePeriod psGpsbChartTimePeriod) {
        this.chart = barChart;
        this.period = psGpsbChartTimePeriod;
    }

    @Override
    public final String getAxisLabel(float f, AxisBase barEntry) {
        Context context = this.chart.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Stays empty unless a case sets it, so the chart shows no text at skipped positions.
        String str = "";
        switch (period) {
            case Month:
                Calendar calendar2 = Calendar.getInstance();
                // Field 5 is DAY_OF_MONTH. The fraction of f is dropped before the multiply, so f
                // = 2.7 gives the 1st plus 14 days, labelled as the 15th.
                calendar2.set(5, 1);
                calendar2.setTimeInMillis(calendar2.getTimeInMillis() + ((int) f * 604800000L));
                Date timeInDefaultZone = calendar2.getTime();
                str = TimeUtilsKt.formatDateInDefaultZone(timeInDefaultZone, "MM/dd");
                break;
            case Today:
                Calendar calendar3 = Calendar.getInstance();
                int i = calendar3.get(12);
                int i2 = calendar3.get(11);
                // Fields 12 and 11 are MINUTE and HOUR_OF_DAY; subtracting them rewinds to hour 0
                // of today, with seconds kept, and then f whole hours are added.
                calendar3.setTimeInMillis((int) f * 3600000 + (calendar3.getTimeInMillis() - (i * 60000)) - (i2 * 3600000));
                // Only every fourth hour gets a label: f = 8 is labelled, while f = 9 stays empty.
                if (calendar3.get(11) % 4 == 0) {
                    Date timeInDefaultZone2 = calendar3.getTime();
                    Intrinsics.checkNotNullExpressionValue(timeInDefaultZone2, "getTime(...)");
                    str = TimeUtilsKt.formatTimeOfDay(timeInDefaultZone2, null, "hh a", "HH", 1);
                }
                break;
            case Week:
                WeekDay.Companion.getClass();
                // Drops the first WeekDay constant and appends SUNDAY, so index 0 is the second
                // declared day and the last index is SUNDAY.
                List list = ArrayUtils.asList(WeekDay.values()).subList(1, WeekDay.values().length);
                list.add(WeekDay.SUNDAY);
                // If getOrNull returns null for this index, the label stays empty.
                WeekDay weekDay = (WeekDay) CollectionHelper.getOrNull((int) f, list);
                if (weekDay != null) {
                    String string = weekDay.getShortText(context);
                    if (string != null) {
                        str = string;
                    }
                }
                break;
            default:
                // Any other period is rejected with KindException.
                throw new androidx.fragment.app.KindException(11);
        }
        return str;
    }
}
