/*
 * Gson type token that captures PsGpsbNetworkAssigned for typed deserialization.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkAssigned;

public final class GpsbNetworkAssignedHandler extends TypeToken<PsGpsbNetworkAssigned> {
}
