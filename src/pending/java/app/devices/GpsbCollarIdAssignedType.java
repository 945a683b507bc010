package app.devices;

import app.reflect.TypeReference;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarIdAssignedResponse;

/**
 * Subclassing keeps the generic argument, so getType() gives Gson the full
 * PsGpsbCollarIdAssignedResponse type.
 */
public final class GpsbCollarIdAssignedType extends TypeReference<PsGpsbCollarIdAssignedResponse> {
}
