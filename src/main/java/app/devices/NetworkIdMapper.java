/*
 * Stateless shared mapper that pulls the network id out of a network-assigned response's data.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkAssigned;

public final class NetworkIdMapper implements Function {
    public static final NetworkIdMapper INSTANCE = new NetworkIdMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        PsGpsbNetworkAssigned psGpsbNetworkAssigned = (PsGpsbNetworkAssigned) obj;
        // A null response fails this check; a null data object would throw NullPointerException on
        // the next line.
        Intrinsics.checkNotNullParameter(psGpsbNetworkAssigned, "response");
        return psGpsbNetworkAssigned.getData().getNetworkId();
    }
}
