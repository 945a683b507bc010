/*
 * RxJava error consumer that casts the incoming object to Throwable and passes it to the
 * debug-level logger, shared through INSTANCE.
 */
package app.lte.collars;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Forest;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Forest.broadcaster.debugThrowable(it);
    }
}
