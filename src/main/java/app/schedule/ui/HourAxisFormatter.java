/*
 * Supplies x-axis chart labels according to the chart period. Week and year labels go straight to
 * RakeChartHelper.formatAxisLabel with the axis value. A month label first maps the value's index
 * among the axis label values to an item position, and is shown only for indexes found in hours.
 * The constructor fills hours once from today's weekday, so the month labels depend on the day the
 * formatter is created.
 */
package app.schedule.ui;

import android.content.Context;

import app.belnelix.ChartPeriod;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HourAxisFormatter extends ValueFormatter {
    public final Context context;
    public final List items;
    public final ArrayList hours;
    public final ChartPeriod repeatType;

    public HourAxisFormatter(ChartPeriod repeatType, List items, Context context) {
        this.repeatType = repeatType;
        this.items = items;
        this.context = context;
        ArrayList list = new ArrayList();
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        int dayOfWeek = instance.get(7);
        // Calendar counts Sunday as 1; shift so Monday is 1 and Sunday is 7
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek--;
        }
        for (int i = 0; i < 5; i++) {
            // Starts at 24 minus the Monday-based weekday (24 on Sunday) and steps back by 7 while
            // the value stays non-negative, keeping at most five values. On a Wednesday (3) this
            // gives 21, 14, 7, 0.
            int position = !list.isEmpty() ? ((Number) list.get(list.size() - 1)).intValue() - 7 : 24 - (dayOfWeek == 7 ? 0 : dayOfWeek);
            if (position < 0) {
                break;
            }
            list.add(Integer.valueOf(position));
        }
        this.hours = list;
    }

    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        String formatAxisLabel;
        String str = "";

        switch (this.repeatType) {
            case WEEK:
                formatAxisLabel = RakeChartHelper.formatAxisLabel(value, this.items, this.repeatType, this.context.getString(2131953841));
                break;
            case MONTH:
                if (axis == null) {
                    return str;
                }
                // Added to the entry index to get the item position, so more axis labels pull
                // positions toward the start of items.
                int offset = 30 - axis.labelValues().length;
                float[] entries = axis.labelValues();
                Integer entryIndex;
                if (entries != null) {
                    int length = entries.length;
                    int index = 0;
                    // position of the value among the axis entries, -1 when absent
                    while (true) {
                        if (index >= length) {
                            index = -1;
                            break;
                        } else if (entries[index] == value) {
                            break;
                        } else {
                            index++;
                        }

                    }
                    entryIndex = index;
                } else {
                    entryIndex = null;
                }
                if (entryIndex == null) {
                    return str;
                }
                int indexValue = entryIndex.intValue();
                int itemPosition = indexValue + offset;
                // A label is shown only when the value's index is in hours and the shifted
                // position still falls inside items; an absent value (-1) is never in hours. With
                // 5 labels the offset is 25, so index 2 maps to position 27 and needs at least 28
                // items.
                if ((!this.hours.contains(Integer.valueOf(indexValue)) || this.items.size() <= itemPosition ? null : entryIndex) == null) {
                    return str;
                }

                formatAxisLabel = RakeChartHelper.formatAxisLabel(itemPosition, this.items, this.repeatType, null);
                break;
            case YEAR:
                formatAxisLabel = RakeChartHelper.formatAxisLabel(value, this.items, this.repeatType, null);
                break;
            // Any period other than week, month and year throws.
            default:
                throw new androidx.fragment.app.KindException(11);


        }
        return formatAxisLabel;

    }
}
