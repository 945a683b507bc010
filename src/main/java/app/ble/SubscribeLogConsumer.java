/*
 * Logs a warning "doOnSubscribe makeBleConnection()" whenever a subscription starts. The INSTANCE
 * can serve as a doOnSubscribe callback.
 */
package app.ble;

import app.logging.Forest;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;

public final class SubscribeLogConsumer implements Consumer
{
    public static final SubscribeLogConsumer INSTANCE = new SubscribeLogConsumer();

    @Override
    public void accept(Object obj)
    {
        Disposable disposable = (Disposable) obj;
        // The Disposable is only null-checked and is neither stored nor disposed.
        NullChecks.checkNotNullParameter(disposable, "it");
        AppUtilsKt2.logWarnWithArgs(Forest.broadcaster, "doOnSubscribe makeBleConnection()");
    }
}
