/*
 * Logs "requestPublicKey - subscribe" at debug level when a Unit result arrives.
 * ConnectionSupplier uses the INSTANCE as the success callback of its public-key request.
 */
package app.ble;

import kotlin.Unit;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;

public final class PublicKeyRequestConsumer implements Consumer
{
    public static final PublicKeyRequestConsumer INSTANCE = new PublicKeyRequestConsumer();

    @Override
    public void accept(Object obj)
    {
        Unit unit = (Unit) obj;
        // The Unit itself carries no data. Only a null value is rejected, by this check, before
        // the message is logged.
        NullChecks.checkNotNullParameter(unit, "it");
        AppUtilsKt2.logDebugWithArgs(Forest.broadcaster, "requestPublicKey - subscribe");
    }
}
