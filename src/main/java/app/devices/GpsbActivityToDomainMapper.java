/*
 * Converts a GPSB activity model to its domain form as an RxJava map step, using one shared
 * stateless instance.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityKt;

public final class GpsbActivityToDomainMapper implements Function {
    public static final GpsbActivityToDomainMapper INSTANCE = new GpsbActivityToDomainMapper();

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        PsGpsbActivity activity = (PsGpsbActivity) obj;
        // A null input throws here, naming the parameter p0, before any conversion happens.
        Intrinsics.checkNotNullParameter(activity, "p0");
        return PsGpsbActivityKt.toDomain(activity);
    }
}
