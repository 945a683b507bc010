/*
 * Logs each byte array it receives at debug level, prefixed by "exchangeKeys - subscribe " and
 * rendered by CsdUtilsKt.toHexString with " " and "" as its two string arguments.
 */
package app.ble;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;
import app.util3.CsdUtilsKt;

public final class KeyExchangeLogConsumer implements Consumer
{
    public static final KeyExchangeLogConsumer INSTANCE = new KeyExchangeLogConsumer();

    @Override
    public void accept(Object obj)
    {
        byte[] bytes = (byte[]) obj;
        // A null array fails this check before any hex conversion.
        NullChecks.checkNotNullParameter(bytes, "it");
        AppUtilsKt2.logDebugWithArgs(Forest.broadcaster, "exchangeKeys - subscribe ".concat(CsdUtilsKt.toHexString(bytes, " ", "")));
    }
}
