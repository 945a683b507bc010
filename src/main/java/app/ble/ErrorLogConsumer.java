/*
 * Logs any Throwable it receives through Forest.broadcaster. The stateless INSTANCE can serve as
 * the error callback of a subscription.
 */
package app.ble;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;

public final class ErrorLogConsumer implements Consumer
{
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object obj)
    {
        Throwable error = (Throwable) obj;
        // A null error fails this check, so nothing is logged for it.
        NullChecks.checkNotNullParameter(error, "error");
        AppUtilsKt2.logErrorThrowable(Forest.broadcaster, error);
    }
}
