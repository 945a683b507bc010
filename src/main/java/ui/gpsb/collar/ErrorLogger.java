package ui.gpsb.collar;

import kotlin.jvm.internal.Intrinsics;

import Z5.g_2;

public final class ErrorLogger implements g_2 {
    /**
     * Stateless, so one shared instance handles every failure.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        Zc.c_2.a.d(throwable);
    }
}
