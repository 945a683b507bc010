package app.devices;

import app.ui.widget.Intrinsics;
import common.UnsupportedOperation;

public final class ThingGuard {
    /**
     * Always throws UnsupportedOperation once the thing name passes the null check.
     */
    public static void failUnsupported(String str) {
        Intrinsics.checkNotNullParameter(str, "thingName");
        throw new UnsupportedOperation();
    }
}
