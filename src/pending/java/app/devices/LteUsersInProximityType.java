package app.devices;

import app.reflect.TypeReference;
import net.rensatix.platform.data.models.lte.PsLteMqttUsersInProximityResponse;

/**
 * Type token that lets Gson build PsLteMqttUsersInProximityResponse for LteUsersInProximityParser.
 */
public final class LteUsersInProximityType extends TypeReference<PsLteMqttUsersInProximityResponse> {
}
