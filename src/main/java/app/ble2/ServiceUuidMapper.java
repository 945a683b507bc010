/*
 * Function with three behaviours selected by mode, all using the stored UUID. Mode 0 looks the
 * UUID up as a service in discovered services, and mode 1 does the same inside a connection
 * result, then continues with FlatMapFunction. Any other mode treats the UUID as a request tag: it
 * logs the response bytes as dash-separated hex and returns them unchanged.
 */
package app.ble2;

import com.polidea.rxandroidble3.RxBleDeviceServices;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CsdUtilsKt;
import ble.lte.commands.FlatMapFunction;
import device.ConnectionResult;

import io.reactivex.rxjava3.functions.Function;

import java.util.UUID;

public final class ServiceUuidMapper implements Function {
    public final int mode;
    public final UUID uuid;

    public ServiceUuidMapper(UUID uuid, int mode) {
        this.mode = mode;
        this.uuid = uuid;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                RxBleDeviceServices rxBleDeviceServices = (RxBleDeviceServices) obj;
                Intrinsics.checkNotNullParameter(rxBleDeviceServices, "service");
                // The result is a Single of the service rather than the service itself, so callers
                // flatMap on it.
                return rxBleDeviceServices.getService(this.uuid);
            case 1:
                ConnectionResult connectionResult = (ConnectionResult) obj;
                Intrinsics.checkNotNullParameter(connectionResult, "connectionResult");
                return connectionResult.services.getService(this.uuid).flatMap(new FlatMapFunction(18, connectionResult));
            default:
                byte[] it = (byte[]) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The tag is set before the verbose line so that the log entry is filed under it.
                Forest.INSTANCE.setProvisionerTag();
                Forest.INSTANCE.verbose(" Request [" + this.uuid + "] Response: " + CsdUtilsKt.toHexString(it, "-", "0x"));
                return it;
        }
    }
}
