/*
 * Captures the lost dog mode MQTT response type so that Gson can deserialize it.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeResponse;

public final class LteLostDogModeType extends TypeToken<PsLteMqttLostDogModeResponse> {
}
