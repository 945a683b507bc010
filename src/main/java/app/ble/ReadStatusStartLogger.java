package app.ble;

import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs at subscription with the same message as ReadStatusStartLoggerAlt.
 */
public final class ReadStatusStartLogger implements Z5.g_2 {
    public static final ReadStatusStartLogger INSTANCE = new ReadStatusStartLogger();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
        AppUtilsKt.logWarnWithArgs(Zc.c_2.a, "bleReadStatus() - doOnSubscribe");
    }
}
