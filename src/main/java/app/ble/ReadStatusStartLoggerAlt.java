/*
 * Behaves exactly like ReadStatusStartLogger. StatusPoller passes this instance to doOnSubscribe,
 * so its warning appears once per poll tick while connected.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReadStatusStartLoggerAlt implements Consumer {
    public static final ReadStatusStartLoggerAlt INSTANCE = new ReadStatusStartLoggerAlt();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
        AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - doOnSubscribe");
    }
}
