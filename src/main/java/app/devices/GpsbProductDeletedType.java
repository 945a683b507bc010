package app.devices;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.gpsb.PsGpsbProductDeletedResponse;

/**
 * Only fixes the type argument of TypeToken to PsGpsbProductDeletedResponse.
 */
public final class GpsbProductDeletedType extends TypeToken<PsGpsbProductDeletedResponse> {
}
