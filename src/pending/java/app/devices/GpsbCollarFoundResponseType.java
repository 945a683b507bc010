package app.devices;

import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse;

/**
 * This class only supplies PsGpsbCollarFoundResponse as the type argument of l5.a_2, and its body
 * adds nothing.
 */
public final class GpsbCollarFoundResponseType extends l5.a_2<PsGpsbCollarFoundResponse> {
}
