/*
 * Captures the boundary status response's generic type so that Gson can deserialize it at runtime.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusResponse;

public final class GpsbBoundaryStatusType extends TypeToken<PsGpsbBoundaryStatusResponse> {
}
