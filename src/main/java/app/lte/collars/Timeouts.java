/*
 * Holds a cache time-to-live computed once at class load: one minute, built as a Duration and then
 * turned into milliseconds by the time helpers.
 */
package app.lte.collars;

import app.time.TimeConversions;
import app.time.TimeUtils;
import app.util3.CsdUtilsKt;

import kotlin.time.DurationUnit;

public abstract class Timeouts {
    public static final long CACHE_TTL_MS;

    static {
        // static read, value not used
        int durationCompanion = TimeConversions.timeScale;
        int minutes = 1;
        CACHE_TTL_MS = TimeUtils.toDelayMillis(CsdUtilsKt.toDurationFromInt(minutes, DurationUnit.MINUTES));
    }
}
