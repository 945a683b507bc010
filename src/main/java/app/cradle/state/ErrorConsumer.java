/*
 * Set of shared Rx consumers, one per constant, each switching on kind. accept casts its argument
 * to Throwable and routes it to handleError, except for kind 3, which ignores its argument and
 * logs a subscription message. Depending on kind, handleError writes to Forest.broadcaster, to
 * Crashlytics as a non-fatal, or to both.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.logging.Forest;

/** Shared consumers that log errors, record them as non-fatal crashes, or log a subscription. */
public final class ErrorConsumer implements Consumer {
    /**
     * Each constant fixes one kind from 0 to 7; the kind, not the constant's name, decides what
     * handleError and accept do.
     */
    public static final ErrorConsumer LOG_ERROR = new ErrorConsumer(0);
    public static final ErrorConsumer RECOVER_FROM_ERROR = new ErrorConsumer(1);
    public static final ErrorConsumer LOG_ERROR_STEP = new ErrorConsumer(2);
    /**
     * Kind 3 never reaches handleError through accept; it logs a fixed subscription message and
     * discards its argument.
     */
    public static final ErrorConsumer LOG_ERROR_STEP_TWO = new ErrorConsumer(3);
    public static final ErrorConsumer LOG_ERROR_ALT = new ErrorConsumer(4);
    public static final ErrorConsumer LOG_ERROR_ALT_TWO = new ErrorConsumer(5);
    public static final ErrorConsumer LOG_ERROR_ALT_THREE = new ErrorConsumer(6);
    public static final ErrorConsumer LOG_ERROR_ALT_FOUR = new ErrorConsumer(7);
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    public final void handleError(Throwable e) {
        switch (kind) {
            case 0:
                Forest.broadcaster.logThrowable(e);
                break;
            case 1:
                {
                    // Kind 1 is the only kind that both logs the throwable and records it.
                    Forest.broadcaster.logThrowable(e);
                    // Record the throwable as a non-fatal crash on the crash worker
                    FirebaseCrashlytics.getInstance().recordException(e);
                    break;
                }
            case 2:
                Forest.broadcaster.logThrowable(e);
                break;
            case 4:
                Forest.broadcaster.logThrowable(e);
                break;
            case 5:
                Forest.broadcaster.logThrowable(e);
                break;
            case 6:
                Forest.broadcaster.logThrowable(e);
                break;
            // Reached by kind 7, and by a direct handleError call with kind 3; both only record to
            // Crashlytics without logging.
            default:
                {
                    // Record the throwable as a non-fatal crash on the crash worker
                    FirebaseCrashlytics.getInstance().recordException(e);
                    break;
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                handleError((Throwable) obj);
                break;
            case 1:
                handleError((Throwable) obj);
                break;
            case 2:
                handleError((Throwable) obj);
                break;
            case 3:
                // Kind 3 does not cast obj, so any argument is accepted here.
                Forest.broadcaster.logMessage("postDeviceWithFirmwareInfo subscribed");
                break;
            case 4:
                handleError((Throwable) obj);
                break;
            case 5:
                handleError((Throwable) obj);
                break;
            case 6:
                handleError((Throwable) obj);
                break;
            default:
                handleError((Throwable) obj);
                break;
        }
    }
}
