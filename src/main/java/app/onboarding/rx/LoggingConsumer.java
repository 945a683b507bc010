/*
 * Logs RxJava callbacks through Forest.broadcaster, with the kind field picking the action. Every
 * kind except 2 expects a Throwable and writes it at debug level through logError. Kind 2 ignores
 * the value it receives and logs a fixed info line saying the device post was subscribed.
 */
package app.onboarding.rx;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoggingConsumer implements Consumer {
    /**
     * Chooses the branch in accept and logError. The seven static instances cover kinds 0 to 6.
     */
    public final int kind;
    public static final LoggingConsumer logSubscribeError = new LoggingConsumer(0);
    public static final LoggingConsumer logStreamError = new LoggingConsumer(1);
    public static final LoggingConsumer logDeviceSubscribed = new LoggingConsumer(2);
    public static final LoggingConsumer logErrorMessage = new LoggingConsumer(3);
    public static final LoggingConsumer logNetworkError = new LoggingConsumer(4);
    public static final LoggingConsumer logItError = new LoggingConsumer(5);
    public static final LoggingConsumer logDefaultError = new LoggingConsumer(6);

    public LoggingConsumer(int i) {
        this.kind = i;
    }

    /**
     * Every branch makes the same debugThrowable call, so the output does not depend on kind.
     */
    public final void logError(Throwable error) {
        switch (this.kind) {
            case 0:
                Forest.broadcaster.debugThrowable(error);
                return;
            case 1:
                Forest.broadcaster.debugThrowable(error);
                return;
            case 3:
                Forest.broadcaster.debugThrowable(error);
                return;
            case 4:
                Forest.broadcaster.debugThrowable(error);
                return;
            case 5:
                Forest.broadcaster.debugThrowable(error);
                return;
            default:
                Forest.broadcaster.debugThrowable(error);
                return;
        }
    }

    /**
     * Casts the value to Throwable for every kind except 2, so passing any other type to those
     * instances throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                logError((Throwable) obj);
                return;
            case 1:
                logError((Throwable) obj);
                return;
            case 2:
                // The argument is never read here, so this instance accepts a value of any type.
                Forest.broadcaster.info("postDeviceWithFirmwareInfo subscribed");
                return;
            case 3:
                logError((Throwable) obj);
                return;
            case 4:
                logError((Throwable) obj);
                return;
            case 5:
                logError((Throwable) obj);
                return;
            default:
                logError((Throwable) obj);
                return;
        }
    }
}
