/*
 * Provides shared RxJava consumers that report to the Forest broadcaster; the integer kind picks
 * the behaviour. Kind 1 logs a fixed info message when it receives a Unit. Every other kind treats
 * its input as a Throwable and logs it as an error.
 */
package app.onboard.rx;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;

import kotlin.Unit;

public final class LoggingConsumer implements Consumer {
    /**
     * Kinds 0, 2, 3 and 4 all end up logging the throwable as an error. They differ only in the
     * parameter name used in the null check, which rejects a null throwable with an exception.
     */
    public static final LoggingConsumer LOG_ERROR = new LoggingConsumer(0);
    public static final LoggingConsumer LOG_FIRMWARE_INFO_SUBSCRIBED = new LoggingConsumer(1);
    public static final LoggingConsumer LOG_ERROR_VALUE = new LoggingConsumer(2);
    public static final LoggingConsumer LOG_FAILURE = new LoggingConsumer(3);
    public static final LoggingConsumer LOG_EXCEPTION = new LoggingConsumer(4);
    public final int kind;

    public LoggingConsumer(int i) {
        this.kind = i;
    }

    public final void logError(Throwable e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "error");
                Forest.broadcaster.error(e);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                return;
        }
    }

    /**
     * Any kind other than 1 casts the value to Throwable, so passing a non-throwable to those
     * instances fails with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                Forest.broadcaster.info("postDeviceWithFirmwareInfo subscribed");
                return;
            default:
                logError((Throwable) obj);
                return;
        }
    }
}
