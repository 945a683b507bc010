/*
 * Maps OTA progress data to a dock status event for the same thing name: UNDOCKED when
 * isCollarUndocked() is true, DOCKED otherwise.
 */
package app.devices;

import net.rensatix.platform.data.models.lte.PsLteCollarDockStatus;
import net.rensatix.platform.data.models.lte.PsLteCollarDockStatusEvent;
import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;
import kotlin.jvm.internal.Intrinsics;

public final class DockStatusMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * It holds no state, so every stream can reuse the one shared INSTANCE.
     */
    public static final DockStatusMapper INSTANCE = new DockStatusMapper();

    @Override
    public final Object apply(Object obj) {
        PsMqttOtaProgressResponse.Data data = (PsMqttOtaProgressResponse.Data) obj;
        Intrinsics.checkNotNullParameter(data, "it");
        return new PsLteCollarDockStatusEvent(data.getThingName(), data.isCollarUndocked() ? PsLteCollarDockStatus.UNDOCKED : PsLteCollarDockStatus.DOCKED);
    }
}
