package app.time;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Reads the raw long form of a kotlin.time.Duration (what app.util3.CsdUtilsKt's rawDurationOf*
 * builds, and what Java sees of a Duration): the value shifted left by {@link #timeScale}; a clear
 * low bit means nanoseconds, a set one milliseconds.
 */
public final class TimeConversions {
    /** Bits the magnitude is shifted by in the raw form. */
    public static final int timeScale = 1;

    private TimeConversions() {
    }

    /** The whole count of unit in the raw duration, truncated toward zero. */
    public static long convert(long rawDuration, DurationUnit unit) {
        long magnitude = rawDuration >> timeScale;
        TimeUnit source = (rawDuration & 1L) == 0L ? TimeUnit.NANOSECONDS : TimeUnit.MILLISECONDS;
        return DurationUnitKt.toTimeUnit(unit).convert(magnitude, source);
    }
}
