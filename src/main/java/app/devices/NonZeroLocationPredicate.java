/*
 * Filters location updates and rejects only those whose current location is exactly 0.0 latitude
 * and 0.0 longitude; the shared INSTANCE keeps no state.
 */
package app.devices;

import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse;
import kotlin.jvm.internal.Intrinsics;

public final class NonZeroLocationPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public static final NonZeroLocationPredicate INSTANCE = new NonZeroLocationPredicate();

    public NonZeroLocationPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        PsLteMqttLocationUpdatedResponse response = (PsLteMqttLocationUpdatedResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        // Example: lat 0.0 and lng 5.2 passes, lat 0.0 and lng 0.0 fails, and any nonzero lat
        // passes without lng being read.
        if (response.getData().getCurrentLocation().getLat() == 0.0d) {
            return response.getData().getCurrentLocation().getLng() != 0.0d;
        }
        return true;
    }
}
