/*
 * Logs any Throwable it receives through Forest.broadcaster. It does the same as ErrorLogConsumer,
 * but the null check reports the parameter as "it".
 */
package app.ble;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;

public final class ErrorLogConsumerAlt implements Consumer
{
    public static final ErrorLogConsumerAlt INSTANCE = new ErrorLogConsumerAlt();

    @Override
    public void accept(Object obj)
    {
        Throwable error = (Throwable) obj;
        // A null error fails this check before logging.
        NullChecks.checkNotNullParameter(error, "it");
        AppUtilsKt2.logErrorThrowable(Forest.broadcaster, error);
    }
}
