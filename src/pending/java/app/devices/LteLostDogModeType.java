package app.devices;

import app.reflect.TypeReference;
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeResponse;

/**
 * Type token that lets Gson build PsLteMqttLostDogModeResponse for LteLostDogModeParser.
 */
public final class LteLostDogModeType extends TypeReference<PsLteMqttLostDogModeResponse> {
}
