/*
 * Logs any Throwable it receives through Forest.broadcaster. ConnectionSupplier uses the INSTANCE
 * as the error callback of its public-key request subscription.
 */
package app.ble;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;

public final class ErrorLogConsumerTwo implements Consumer
{
    public static final ErrorLogConsumerTwo INSTANCE = new ErrorLogConsumerTwo();

    @Override
    public void accept(Object obj)
    {
        Throwable error = (Throwable) obj;
        // A null error fails this check before logging.
        NullChecks.checkNotNullParameter(error, "it");
        AppUtilsKt2.logErrorThrowable(Forest.broadcaster, error);
    }
}
