/*
 * Consumer that logs through Forest.broadcaster, with behaviour chosen by an int mode fixed at
 * construction. Seven shared instances, one for each mode 0 to 6, are meant to be passed straight
 * to subscribe calls. In mode 2 accept expects a Unit and logs a fixed subscribed message; in
 * every other mode it casts the value to Throwable and hands it to logError, which logs it.
 */
package app.provisioning;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;

import kotlin.jvm.internal.Intrinsics;

public final class LogErrorConsumer implements Consumer {
    /**
     * Only the mode decides behaviour; the field names merely label each shared instance.
     */
    public static final LogErrorConsumer logErrorGeneral = new LogErrorConsumer(0);
    public static final LogErrorConsumer logErrorNamed = new LogErrorConsumer(1);
    public static final LogErrorConsumer logDeviceSubscribed = new LogErrorConsumer(2);
    public static final LogErrorConsumer logErrorEvent = new LogErrorConsumer(3);
    public static final LogErrorConsumer logErrorDevice = new LogErrorConsumer(4);
    public static final LogErrorConsumer logErrorUpgrade = new LogErrorConsumer(5);
    public static final LogErrorConsumer logErrorFinal = new LogErrorConsumer(6);
    public final int mode;

    public LogErrorConsumer(int mode) {
        this.mode = mode;
    }

    /**
     * Each branch sends the throwable to logThrowable; the branches differ only in the parameter
     * name reported when it is null. Mode 2 falls to the default branch here.
     */
    public final void logError(Throwable it) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.broadcaster.logThrowable(it);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.broadcaster.logThrowable(it);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(it, "error");
                Forest.broadcaster.logThrowable(it);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.broadcaster.logThrowable(it);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                Forest.broadcaster.logThrowable(it);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "error");
                Forest.broadcaster.logThrowable(it);
                break;
        }
    }

    @Override // functions.Consumer
    public final void accept(Object thr) {
        switch (this.mode) {
            case 0:
                logError((Throwable) thr);
                break;
            case 1:
                logError((Throwable) thr);
                break;
            // Mode 2 receives a Unit rather than a Throwable; any other value raises
            // ClassCastException.
            case 2:
                Intrinsics.checkNotNullParameter((Unit) thr, "it");
                Forest.broadcaster.logMessage("postDeviceWithFirmwareInfo subscribed");
                break;
            case 3:
                logError((Throwable) thr);
                break;
            case 4:
                logError((Throwable) thr);
                break;
            case 5:
                logError((Throwable) thr);
                break;
            default:
                logError((Throwable) thr);
        }
    }
}
