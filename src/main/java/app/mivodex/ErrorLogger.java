/*
 * Logs each throwable handed to it as an RxJava Consumer, with kind choosing how. Kind 0 logs only
 * the localized message at info level, while kind 1, kind 2 and any other value pass the whole
 * throwable to debugThrowable.
 */
package app.mivodex;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    /**
     * Shared instances, one per kind; stackTraceLogger and defaultLogger behave the same.
     */
    public static final ErrorLogger messageOnly = new ErrorLogger(0);
    public static final ErrorLogger stackTraceLogger =  new ErrorLogger(1);
    public static final ErrorLogger defaultLogger =  new ErrorLogger(2);

    public final int kind;

    public ErrorLogger(int kind) { this.kind = kind; }

    public final void logError(Throwable error) {
        switch(kind)
        {
            default:
            case 2:
                Forest.broadcaster.debugThrowable(error);
                break;
            case 1:
                Forest.broadcaster.debugThrowable(error);
                break;
            case 0:
                Forest.broadcaster.info(error.getLocalizedMessage());
                break;
        }
    }

    @Override
    public final void accept(Object t) {
        logError((Throwable) t);
    }
}
