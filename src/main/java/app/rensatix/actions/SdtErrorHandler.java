/*
 * RxJava consumer that logs throwables through Forest.broadcaster, with six shared instances that
 * differ only in an integer kind. accept sends kinds 0 to 3 and 5 on to logError and drops kind
 * 4's value without touching it. logError logs kind 1 at info level and every other kind at debug
 * level.
 */
package app.rensatix.actions;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

public final class SdtErrorHandler implements Consumer {
    public static final SdtErrorHandler logDefault = new SdtErrorHandler(0);
    public static final SdtErrorHandler logWarning = new SdtErrorHandler(1);
    public static final SdtErrorHandler logPlain = new SdtErrorHandler(2);
    public static final SdtErrorHandler logPromotion = new SdtErrorHandler(3);
    public static final SdtErrorHandler logNews = new SdtErrorHandler(4);
    /**
     * Kind 5 falls into the default branch of both methods, so it behaves like logDefault.
     */
    public static final SdtErrorHandler logFallback = new SdtErrorHandler(5);
    public final int kind;

    public SdtErrorHandler(int i) {
        this.kind = i;
    }

    /**
     * The cast happens in accept, so callers of this method must already hold a Throwable.
     */
    public final void logError(Throwable th) {
        int i = this.kind;
        switch (i) {
            case 0:
                Forest.broadcaster.debugThrowable(th);
                return;
            case 1:
                Forest.broadcaster.infoThrowable(th);
                return;
            case 2:
                Forest.broadcaster.debugThrowable(th);
                return;
            case 3:
                Forest.broadcaster.debugThrowable(th);
                return;
            default:
                Forest.broadcaster.debugThrowable(th);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            // Every kind except 4 casts obj to Throwable, so a non-throwable emission sent to
            // those instances throws ClassCastException.
            case 0:
                logError((Throwable) obj);
                return;
            case 1:
                logError((Throwable) obj);
                return;
            case 2:
                logError((Throwable) obj);
                return;
            case 3:
                logError((Throwable) obj);
                return;
            case 4:
                // the product response is ignored
                return;
            default:
                logError((Throwable) obj);
                return;
        }
    }
}
