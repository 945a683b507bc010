package app.devices;

import kotlin.jvm.internal.Intrinsics;

public final class ThingGuard {
    /**
     * Always throws UnsupportedOperationException once the thing name passes the null check.
     */
    public static void failUnsupported(String str) {
        Intrinsics.checkNotNullParameter(str, "thingName");
        throw new UnsupportedOperationException();
    }
}
