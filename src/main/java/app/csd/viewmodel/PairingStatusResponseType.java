/*
 * Gson type token for PsMqttPPStatusResponse, used by PairingResultConsumer when parsing
 * pairing-status replies.
 */
package app.csd.viewmodel;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;

public final class PairingStatusResponseType extends TypeToken<PsMqttPPStatusResponse> {

}
