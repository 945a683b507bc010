/*
 * Stateless shared Consumer that casts each item to Throwable, rejects null, and hands it to
 * Forest.broadcaster.debugThrowable; an item that is not a Throwable throws ClassCastException.
 */
package ui.gpsb.collar;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Forest;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        Forest.broadcaster.debugThrowable(throwable);
    }
}
