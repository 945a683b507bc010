/*
 * Filters stim-level status data items, passing only those whose thing name equals the one given
 * at construction. A null expected name matches only items whose thing name is also null.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbStimLevelStatusResponse;

public final class ThingNamePredicate implements Predicate {
    public final String thingName;

    public ThingNamePredicate(String str) {
        this.thingName = str;
    }

    @Override
    public final boolean test(Object obj) {
        // Any input that is not a PsGpsbStimLevelStatusResponse.Data throws ClassCastException.
        PsGpsbStimLevelStatusResponse.Data data = (PsGpsbStimLevelStatusResponse.Data) obj;
        Intrinsics.checkNotNullParameter(data, "it");
        return Intrinsics.areEqual(data.getThingName(), this.thingName);
    }
}
