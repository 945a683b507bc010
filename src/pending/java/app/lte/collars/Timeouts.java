package app.lte.collars;

import app.util3.CsdUtilsKt;

public abstract class Timeouts {
    public static final long CACHE_TTL_MS;

    static {
        // static read, value not used
        int durationCompanion = T6.a_2.e0;
        int minutes = 1;
        // Built from a one-minute duration. Change minutes to change it.
        CACHE_TTL_MS = T6.a_2.b(CsdUtilsKt.toDurationFromInt(minutes, T6.c_2.MINUTES));
    }
}
