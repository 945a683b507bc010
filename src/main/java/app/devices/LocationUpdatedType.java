package app.devices;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse;

/**
 * Only fixes the type argument of TypeToken to PsLteMqttLocationUpdatedResponse.
 */
public final class LocationUpdatedType extends TypeToken<PsLteMqttLocationUpdatedResponse> {
}
