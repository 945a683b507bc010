/*
 * Gson TypeToken subclass that captures the delete-tag response type for parsing.
 */
package prirobex.customise.rx;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetDeleteTagResponse;

public final class PetDeleteTagResponseType extends TypeToken<PsMqttPetDeleteTagResponse> {
}
