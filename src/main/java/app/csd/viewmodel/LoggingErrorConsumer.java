/*
 * RxJava consumer that sends a Throwable to the shared Forest logger, with the log level chosen by
 * a kind fixed at construction. Five preset instances cover kinds 0 to 4, and accept casts its
 * argument and hands it to logError.
 */
package app.csd.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;
import app.logging.TreeBroadcaster;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingErrorConsumer implements Consumer {
    /**
     * Selects the branch in logError. Any value other than 0 to 3 falls to the warning branch.
     */
    public final int kind;

    public LoggingErrorConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 2 and 3 log at error level and kind 1 logs at info. Every other kind logs a warning
     * whose text starts with a fixed prefix.
     */
    public final void logError(Throwable th) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logInfo(th);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                TreeBroadcaster forest = Forest.INSTANCE;
                // The throwable is appended through its toString, so the warning holds its class
                // name and message but no stack trace.
                StringBuilder sb = new StringBuilder("ldProduct could not be refreshed/updated due to: ");
                sb.append(th);
                forest.logWarning(sb.toString());
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a Throwable fails here with ClassCastException, before anything
        // is logged.
        logError((Throwable) obj);
    }

    /**
     * Going by the switch, warningLogger and traceLogger log at error level like errorLogger. Only
     * fallbackLogger emits a warning.
     */
    public static final LoggingErrorConsumer errorLogger = new LoggingErrorConsumer(0);
    public static final LoggingErrorConsumer infoLogger = new LoggingErrorConsumer(1);
    public static final LoggingErrorConsumer warningLogger = new LoggingErrorConsumer(2);
    public static final LoggingErrorConsumer traceLogger = new LoggingErrorConsumer(3);
    public static final LoggingErrorConsumer fallbackLogger = new LoggingErrorConsumer(4);
}
