package app.ble;

import app.lang.UnitValue;
import app.logging.LogForest;
import app.rxfunctions.Consumer;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;

public final class PublicKeyRequestConsumer implements Consumer
{
    public static final PublicKeyRequestConsumer INSTANCE = new PublicKeyRequestConsumer();

    @Override
    public void accept(Object obj)
    {
        UnitValue unit = (UnitValue) obj;
        NullChecks.checkNotNullParameter(unit, "it");
        AppUtilsKt2.logDebugWithArgs(LogForest.broadcaster, "requestPublicKey - subscribe");
    }
}
