package app.devices;

import net.rensatix.platform.data.models.gpsb.PsGpsbProductDeletedResponse;

/**
 * Only fixes the type argument of l5.a_2 to PsGpsbProductDeletedResponse.
 */
public final class GpsbProductDeletedType extends l5.a_2<PsGpsbProductDeletedResponse> {
}
