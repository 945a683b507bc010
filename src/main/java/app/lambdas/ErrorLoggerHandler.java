/*
 * Gives RxJava subscriptions stateless Consumer instances chosen by caseId. Id 3 logs a Boolean
 * delivery flag and id 5 logs a result's status code. Every other id treats its argument as a
 * Throwable and logs it through Forest.broadcaster.debugThrowable. The named constants alias the
 * numbered instances, so one object serves several call sites.
 */
package app.lambdas;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.PsWebServiceResult;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoggerHandler implements Consumer {
    public static final ErrorLoggerHandler LOG_ERROR_0 = new ErrorLoggerHandler(0);
    public static final ErrorLoggerHandler LOG_ERROR_1 = new ErrorLoggerHandler(1);
    public static final ErrorLoggerHandler LOG_ERROR_2 = new ErrorLoggerHandler(2);
    public static final ErrorLoggerHandler LOG_DELIVERY = new ErrorLoggerHandler(3);
    public static final ErrorLoggerHandler LOG_ERROR_4 = new ErrorLoggerHandler(4);
    public static final ErrorLoggerHandler LOG_STATUS_CODE = new ErrorLoggerHandler(5);
    /**
     * Behaves like the other error loggers, reaching logError through the default branch of
     * accept.
     */
    public static final ErrorLoggerHandler LOG_ERROR_6 = new ErrorLoggerHandler(6);
    // The names the view models subscribe with: the connection-status round's delivery flags,
    // the analytics upload's result, and the error loggers of those and the other requests.
    public static final ErrorLoggerHandler statusNext = LOG_DELIVERY;
    public static final ErrorLoggerHandler statusError = LOG_ERROR_0;
    public static final ErrorLoggerHandler analyticsNext = LOG_STATUS_CODE;
    public static final ErrorLoggerHandler analyticsError = LOG_ERROR_1;
    public static final ErrorLoggerHandler groupIdError = LOG_ERROR_2;
    public static final ErrorLoggerHandler INSTANCE = LOG_ERROR_4;
    /**
     * Ids 3 and 5 must be given non-error values. Any other id must be given a Throwable, or the
     * cast in accept fails.
     */
    public final int caseId;

    public ErrorLoggerHandler(int i) {
        this.caseId = i;
    }

    public final void logError(Throwable e) {
        // Every branch here does the same thing, so the id only matters in accept.
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.debugThrowable(e);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.debugThrowable(e);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.debugThrowable(e);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.debugThrowable(e);
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.debugThrowable(e);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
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
                // Unboxes the flag and logs, for example, "Messages delivered? true".
                Forest.broadcaster.debug("Messages delivered? " + ((Boolean) obj).booleanValue());
                return;
            case 4:
                logError((Throwable) obj);
                return;
            case 5:
                PsWebServiceResult it = (PsWebServiceResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Logs only the status code at info level, for example "200", and not the rest of
                // the result.
                Forest.broadcaster.info(String.valueOf(it.getStatusCode()));
                return;
            default:
                logError((Throwable) obj);
                return;
        }
    }
}
