package app.devices;

import app.reflect.TypeReference;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse;

/**
 * Subclassing keeps the generic argument, so getType() gives Gson the full
 * PsGpsbCollarFoundResponse type.
 */
public final class GpsbCollarFoundType extends TypeReference<PsGpsbCollarFoundResponse> {
}
