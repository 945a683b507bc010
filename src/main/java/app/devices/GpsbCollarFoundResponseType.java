package app.devices;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse;

/**
 * This class only supplies PsGpsbCollarFoundResponse as the type argument of TypeToken, and its body
 * adds nothing.
 */
public final class GpsbCollarFoundResponseType extends TypeToken<PsGpsbCollarFoundResponse> {
}
