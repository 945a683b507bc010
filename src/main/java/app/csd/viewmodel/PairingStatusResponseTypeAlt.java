/*
 * Gson type token for PsMqttPPStatusResponse, used by PairingTimeoutHandler when parsing
 * pairing-results messages.
 */
package app.csd.viewmodel;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;

public final class PairingStatusResponseTypeAlt extends TypeToken<PsMqttPPStatusResponse> {
}
