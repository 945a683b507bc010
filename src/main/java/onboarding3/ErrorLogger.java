/*
 * Shared Rx consumers, one per kind 0 to 8, that log what a subscription delivers: kind 3 treats
 * its input as a Unit success and writes a fixed debug line, every other kind treats it as a
 * Throwable and sends it to the Forest error log. The error kinds differ only in the parameter
 * name used in the null-check message, so choosing one over another changes nothing else.
 */
package onboarding3;

import app.ui.widget.Checks;

import app.logging.Forest;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    /**
     * Fixed per instance; the public constructor also allows kinds beyond 8, which behave like the
     * default error kind.
     */
    public final int kind;
    public static final ErrorLogger LOGGER_0 = new ErrorLogger(0);
    public static final ErrorLogger LOGGER_1 = new ErrorLogger(1);
    public static final ErrorLogger LOGGER_2 = new ErrorLogger(2);
    public static final ErrorLogger LOGGER_3 = new ErrorLogger(3);
    public static final ErrorLogger LOGGER_4 = new ErrorLogger(4);
    public static final ErrorLogger LOGGER_5 = new ErrorLogger(5);
    public static final ErrorLogger LOGGER_6 = new ErrorLogger(6);
    public static final ErrorLogger LOGGER_7 = new ErrorLogger(7);
    public static final ErrorLogger LOGGER_8 = new ErrorLogger(8);

    public ErrorLogger(int i) {
        this.kind = i;
    }

    /**
     * Kind 3 has no case here because accept never passes kind 3 to this method; every case logs
     * at error level.
     */
    public final void logError(Throwable th) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                return;
            case 1:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                return;
            case 2:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                return;
            case 4:
                Checks.checkNotNullParameter(th, "error");
                Forest.broadcaster.error(th);
                return;
            case 5:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                return;
            case 6:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                return;
            case 7:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                return;
            default:
                Checks.checkNotNullParameter(th, "error");
                Forest.broadcaster.error(th);
                return;
        }
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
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
                // Kind 3 is the only kind taking a non-error value; the Unit is null-checked and
                // discarded, and any other input type throws ClassCastException at this cast.
                Checks.checkNotNullParameter((Unit) obj, "it");
                Forest.broadcaster.debug("postDeviceWithFirmwareInfo subscribed");
                return;
            case 4:
                logError((Throwable) obj);
                return;
            case 5:
                logError((Throwable) obj);
                return;
            case 6:
                logError((Throwable) obj);
                return;
            case 7:
                logError((Throwable) obj);
                return;
            default:
                logError((Throwable) obj);
                return;
        }
    }
}
