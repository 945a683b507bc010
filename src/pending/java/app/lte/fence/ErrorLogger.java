package app.lte.fence;

import checks.Checks;
import functions.ValueConsumer;
import logging.Logger;

/**
 * Stateless consumer. The shared instance can be reused by any number of subscriptions.
 */
public final class ErrorLogger implements ValueConsumer {

    public ErrorLogger() {
    }

    @Override
    public final void accept(Object lambdaArg) {
        Throwable throwable = (Throwable)lambdaArg;
        Checks.checkNotNullParameter(throwable, "it");
        Logger.instance.d(throwable);
    }

    public static final ErrorLogger instance = new ErrorLogger();
}
