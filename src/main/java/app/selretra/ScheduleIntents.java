/*
 * Builds the explicit Intent that opens ActSmfSchedule for one device, carrying its thing name,
 * its time zone and a schedule item.
 */
package app.selretra;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule;

public class ScheduleIntents {
    public static Intent createScheduleIntent(Context context, String str, TimeZone timeZone, PsSelreTraSchedule psSelreTraSchedule) {
        // Only thingName is checked; a null one throws before the intent is built, while context,
        // time zone and schedule are passed through unchecked.
        Intrinsics.checkNotNullParameter(str, "thingName");
        Intent intent = new Intent(context, (Class<?>) ActSmfSchedule.class);
        intent.putExtras(BundleUtils.toBundle(new Pair("CONST_THING_NAME", str), new Pair("CONST_INTENT_FEEDER_TIMEZONE", timeZone), new Pair("CONST_INTENT_SCHEDULE_ITEM", psSelreTraSchedule)));
        return intent;
    }
}
