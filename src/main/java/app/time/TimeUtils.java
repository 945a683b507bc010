package app.time;

import kotlin.time.DurationUnit;

/** Helpers over the raw long form of a kotlin.time.Duration (see TimeConversions). */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The raw duration in whole milliseconds, as a delay for Rx timers. */
    public static long toDelayMillis(long rawDuration) {
        return TimeConversions.convert(rawDuration, DurationUnit.MILLISECONDS);
    }
}
