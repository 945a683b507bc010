/*
 * Captures the collar-ID-assigned response type as a TypeToken for Gson deserialization.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarIdAssignedResponse;

public final class GpsbCollarIdAssignedType extends TypeToken<PsGpsbCollarIdAssignedResponse> {
}
