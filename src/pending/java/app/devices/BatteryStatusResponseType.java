package app.devices;

import net.rensatix.platform.data.models.lte.PsLteMqttBatteryStatusResponse;

/**
 * Only fixes the type argument of l5.a_2 to PsLteMqttBatteryStatusResponse.
 */
public final class BatteryStatusResponseType extends l5.a_2<PsLteMqttBatteryStatusResponse> {
}
