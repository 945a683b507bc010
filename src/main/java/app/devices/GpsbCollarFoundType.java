/*
 * Captures the collar-found response type as a TypeToken for Gson deserialization.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse;

public final class GpsbCollarFoundType extends TypeToken<PsGpsbCollarFoundResponse> {
}
