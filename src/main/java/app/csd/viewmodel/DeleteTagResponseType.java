/*
 * Gson type token for PsMqttPetDeleteTagResponse, used by PairingErrorConsumer to parse delete-tag
 * replies.
 */
package app.csd.viewmodel;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetDeleteTagResponse;

public final class DeleteTagResponseType extends TypeToken<PsMqttPetDeleteTagResponse> {

}
