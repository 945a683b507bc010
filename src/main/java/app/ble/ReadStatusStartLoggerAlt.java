package app.ble;

import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used by StatusPoller at subscription; identical to ReadStatusStartLogger.
 */
public final class ReadStatusStartLoggerAlt implements Z5.g_2 {
    public static final ReadStatusStartLoggerAlt INSTANCE = new ReadStatusStartLoggerAlt();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
        AppUtilsKt.logWarnWithArgs(Zc.c_2.a, "bleReadStatus() - doOnSubscribe");
    }
}
