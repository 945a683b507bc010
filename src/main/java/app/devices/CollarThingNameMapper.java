/*
 * Maps a collar-found response to the thing name inside its data, as a shared Rx mapping function.
 */
package app.devices;

import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

public final class CollarThingNameMapper implements Function {

    /**
     * Holds no state, so this one instance serves every call.
     */
    public static final CollarThingNameMapper INSTANCE = new CollarThingNameMapper();

    @Override
    public final Object apply(Object o) {
        PsGpsbCollarFoundResponse it = (PsGpsbCollarFoundResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getData().getThingName();
    }
}
