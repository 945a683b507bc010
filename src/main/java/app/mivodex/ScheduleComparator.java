/*
 * Orders values by kind. Kind 0 compares them as strings, kind 1 compares PsSelreTraSchedule times
 * parsed by parseDateOrNowWithDefaults, and any other kind compares the same times parsed by
 * parseUtcTime. compareValues ranks null below any value, so a null key sorts first in ascending
 * order.
 */
package app.mivodex;

import kotlin.comparisons.ComparisonsKt;

import app.util3.TimeUtilsKt;

import java.util.Comparator;

import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;

public final class ScheduleComparator implements Comparator {

    public final int kind;

    public ScheduleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch(kind)
        {
            case 0:
                return ComparisonsKt.compareValues((String) a, (String) b);
            case 1: {
                return ComparisonsKt.compareValues(TimeUtilsKt.parseDateOrNowWithDefaults(3, ((PsSelreTraSchedule) a).getTime(), null, null),
                        TimeUtilsKt.parseDateOrNowWithDefaults(3, ((PsSelreTraSchedule) b).getTime(), null, null));
            }
            default:
                return ComparisonsKt.compareValues(TimeUtilsKt.parseUtcTime(((PsSelreTraSchedule) a).getTime(), null, false, 7),
                        TimeUtilsKt.parseUtcTime(((PsSelreTraSchedule) b).getTime(), null, false, 7));
        }
    }

}
