package app.devices;

import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse;

/**
 * Only fixes the type argument of l5.a_2 to PsLteMqttLocationUpdatedResponse.
 */
public final class LocationUpdatedType extends l5.a_2<PsLteMqttLocationUpdatedResponse> {
}
