package app.devices;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.lte.PsLteMqttBatteryStatusResponse;

/**
 * Only fixes the type argument of TypeToken to PsLteMqttBatteryStatusResponse.
 */
public final class BatteryStatusResponseType extends TypeToken<PsLteMqttBatteryStatusResponse> {
}
