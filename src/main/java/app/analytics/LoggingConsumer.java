/*
 * An RxJava Consumer whose behaviour is chosen by kind, with the two shared instances covering
 * kinds 0 and 1. Kind 0 only casts its input to Boolean and touches it, which throws on null or on
 * a non-Boolean value. Any other kind casts the input to Throwable, checks it is not null and
 * passes it to Forest.broadcaster.d.
 */
package app.analytics;

import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingConsumer implements Consumer {
    public static final LoggingConsumer BOOLEAN_CONSUMER;
    public static final LoggingConsumer THROWABLE_CONSUMER;
    public final int kind;

    static {
        final LoggingConsumer loggingConsumer = new LoggingConsumer(0);
        BOOLEAN_CONSUMER = loggingConsumer;
        final LoggingConsumer loggingConsumer2 = new LoggingConsumer(1);
        THROWABLE_CONSUMER = loggingConsumer2;
    }

    public LoggingConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.d(th);
                return;
        }
    }
}
