package flows;

import app.ble.connection.ConnectionBinder;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsBleScanResult;

/**
 * Kind 23 (the LTE correction change): connects the ConnectionBinder to the collar of the scan
 * result, the way the fence save connects it (AppUtilsKt.connectDevice with the scanned MAC, the
 * collar's thing name and the advertised device name); the stream gives the connection once it
 * is ready.
 */
public final class BinderObservableFunction implements Function {
    public final int kind;
    public final ConnectionBinder binder;
    public final String thingName;

    public BinderObservableFunction(int kind, ConnectionBinder binder, String thingName) {
        this.kind = kind;
        this.binder = binder;
        this.thingName = thingName;
    }

    @Override
    public final Object apply(Object p0) {
        PsBleScanResult scanResult = (PsBleScanResult) p0;
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        return AppUtilsKt.connectDevice(binder, scanResult.getBleMacAddress(), thingName, scanResult.getDeviceName());
    }
}
