/*
 * Logs items emitted by RxJava streams, with four shared instances that differ only in caseIndex.
 * accept casts the item by index: index 1 expects a String and logs it at debug level after a
 * fixed prefix, while the others expect a Throwable and hand it to logThrowable, which logs index
 * 2 as a warning and the rest as errors.
 */
package app.auth.flow;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingConsumer implements Consumer<Object> {
    public static final LoggingConsumer ERROR_LOGGER = new LoggingConsumer(0);
    public static final LoggingConsumer PUSH_LOGGER = new LoggingConsumer(1);
    public static final LoggingConsumer WARNING_LOGGER = new LoggingConsumer(2);
    public static final LoggingConsumer FALLBACK_LOGGER = new LoggingConsumer(3);

    public final int caseIndex;

    public LoggingConsumer(int i) {
        this.caseIndex = i;
    }

    public final void logThrowable(Throwable it) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.logError(it);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.logWarning(it);
                return;
            // Reached by indexes 1 and 3; index 1 only arrives here when logThrowable is called
            // directly, since accept sends its items to the debug branch.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.logError(it);
                return;
        }
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                logThrowable((Throwable) obj);
                return;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.logDebug("performCheckPushNotificationRegistration ".concat(it));
                return;
            case 2:
                logThrowable((Throwable) obj);
                return;
            default:
                logThrowable((Throwable) obj);
                return;
        }
    }
}
