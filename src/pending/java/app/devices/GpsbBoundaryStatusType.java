package app.devices;

import app.reflect.TypeReference;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusResponse;

/**
 * Subclassing keeps the generic argument, so getType() gives Gson the full
 * PsGpsbBoundaryStatusResponse type.
 */
public final class GpsbBoundaryStatusType extends TypeReference<PsGpsbBoundaryStatusResponse> {
}
