package app.devices;

import app.json.TypeHolder;
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkAssigned;

/**
 * Carries the PsGpsbNetworkAssigned type argument for TypeHolder; it declares nothing else.
 */
public final class GpsbNetworkAssignedHandler extends TypeHolder<PsGpsbNetworkAssigned> {
}
