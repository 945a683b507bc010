/*
 * Orders schedule events by start time, ascending. Each start string is parsed in the stored time
 * zone, so events compare as times rather than as text.
 */
package app.devices;

import java.util.Comparator;
import java.util.TimeZone;

import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;

import kotlin.comparisons.ComparisonsKt;
import app.util3.TimeUtilsKt;

public final class StartTimeComparator implements Comparator {
    public final TimeZone timeZone;

    public StartTimeComparator(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public final int compare(Object first, Object second) {
        String startTime = ((PsCSDScheduleEvent) first).getStartTime();
        TimeZone timeZone = this.timeZone;
        // Both sides are parsed with the same arguments, so only the start strings differ.
        return ComparisonsKt.compareValues(TimeUtilsKt.parseUtcTime(startTime, timeZone, false, 6), TimeUtilsKt.parseUtcTime(((PsCSDScheduleEvent) second).getStartTime(), timeZone, false, 6));
    }
}
