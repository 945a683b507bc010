/*
 * Captures the users-in-proximity MQTT response type so that Gson can deserialize it.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.lte.PsLteMqttUsersInProximityResponse;

public final class LteUsersInProximityType extends TypeToken<PsLteMqttUsersInProximityResponse> {
}
