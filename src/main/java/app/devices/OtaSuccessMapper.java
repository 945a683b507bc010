/*
 * Stateless shared mapper that turns any web-service result into the OTA Success singleton,
 * discarding the result's contents.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;

public final class OtaSuccessMapper implements Function {
    public static final OtaSuccessMapper INSTANCE = new OtaSuccessMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Only checks that the input is a non-null PsWebServiceResult; its payload is never read.
        Intrinsics.checkNotNullParameter((PsWebServiceResult) obj, "it");
        return PsLteInitiateCollarOtaResult.Success.INSTANCE;
    }
}
