package app.ble;

import app.util3.AppUtilsKt;

/**
 * Logs any Throwable it receives; the body is the same as ErrorLogger's.
 */
public final class StreamErrorLogger implements Z5.g_2 {
    public static final StreamErrorLogger INSTANCE = new StreamErrorLogger();

    @Override
    public final void accept(Object throwable) {
        Throwable th = (Throwable) throwable;
        N3.q_2.l(th, "it");
        AppUtilsKt.logThrowable(Zc.c_2.a, th);
    }
}
