/*
 * Rx mapping step that wraps each version-state response in a successful collar firmware result,
 * leaving the response itself unchanged.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Function;
import app.ui.widget.NullChecks;
import net.rensatix.platform.data.models.lte.PsLteCollarFirmwareResult;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

public final class FirmwareResultMapper implements Function {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final FirmwareResultMapper INSTANCE = new FirmwareResultMapper();

    @Override
    public final Object apply(Object obj) {
        PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) obj;
        NullChecks.checkParameter(psVersionStateResponse, "it");
        return new PsLteCollarFirmwareResult.Success(psVersionStateResponse);
    }
}
