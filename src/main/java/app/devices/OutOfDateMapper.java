/*
 * Stateless shared mapper that wraps a cradle model in a BaseIsOutOfDate OTA result, so downstream
 * code receives the cradle the result concerns.
 */
package app.devices;

import app.cradle.state.GpsLteBleCradleModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;

public final class OutOfDateMapper implements Function {
    public static final OutOfDateMapper INSTANCE = new OutOfDateMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        GpsLteBleCradleModel gpsLteBleCradleModel = (GpsLteBleCradleModel) obj;
        Intrinsics.checkNotNullParameter(gpsLteBleCradleModel, "cradle");
        // A new result object is built for each emitted cradle; a null cradle fails the check
        // above.
        return new PsLteInitiateCollarOtaResult.BaseIsOutOfDate(gpsLteBleCradleModel);
    }
}
