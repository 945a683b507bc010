package app.devices;

import app.cradle.state.GpsLteBleCradleModel;
import kotlin.jvm.internal.Intrinsics;
import functions.Function2;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;

/**
 * Wraps the cradle in a BaseIsOutOfDate result, so callers receive the cradle that needs updating
 * along with the outcome.
 */
public final class OutOfDateMapper implements Function2 {
    public static final OutOfDateMapper INSTANCE = new OutOfDateMapper();

    @Override // functions.Function2
    public final Object apply(Object obj) {
        GpsLteBleCradleModel gpsLteBleCradleModel = (GpsLteBleCradleModel) obj;
        Intrinsics.checkNotNullParameter(gpsLteBleCradleModel, "cradle");
        return new PsLteInitiateCollarOtaResult.BaseIsOutOfDate(gpsLteBleCradleModel);
    }
}
