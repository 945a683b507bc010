package app.mivodex;

import N3.q_2;

import app.util3.TimeUtilsKt;

import java.util.Comparator;

import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;

/**
 * Kind 0 orders plain strings. Kind 1 orders schedule times parsed by parseDateOrNowWithDefaults.
 * Any other kind orders them parsed with parseUtcTime.
 */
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
                return q_2.q((String) a, (String) b);
            case 1: {
                return q_2.q(TimeUtilsKt.parseDateOrNowWithDefaults(3, ((PsSelreTraSchedule) a).getTime(), null, null),
                        TimeUtilsKt.parseDateOrNowWithDefaults(3, ((PsSelreTraSchedule) b).getTime(), null, null));
            }
            default:
                return q_2.q(TimeUtilsKt.parseUtcTime(((PsSelreTraSchedule) a).getTime(), null, false, 7),
                        TimeUtilsKt.parseUtcTime(((PsSelreTraSchedule) b).getTime(), null, false, 7));
        }
    }

}
