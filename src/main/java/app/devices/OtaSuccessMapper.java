package app.devices;

import kotlin.jvm.internal.Intrinsics;
import functions.Function2;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;

/**
 * Any successful web-service result maps to Success; the response content is not inspected.
 */
public final class OtaSuccessMapper implements Function2 {
    public static final OtaSuccessMapper INSTANCE = new OtaSuccessMapper();

    @Override // functions.Function2
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((PsWebServiceResult) obj, "it");
        return PsLteInitiateCollarOtaResult.Success.INSTANCE;
    }
}
