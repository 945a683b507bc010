/*
 * Consumer for doOnSubscribe that logs a warning when a status read is subscribed; the Disposable
 * it receives is only null-checked, never stored or disposed.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReadStatusStartLogger implements Consumer {
    public static final ReadStatusStartLogger INSTANCE = new ReadStatusStartLogger();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((io.reactivex.rxjava3.disposables.Disposable) obj, "it");
        AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - doOnSubscribe");
    }
}
