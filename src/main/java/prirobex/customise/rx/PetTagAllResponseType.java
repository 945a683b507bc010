/*
 * Gson TypeToken subclass that captures the all-tags response type for parsing.
 */
package prirobex.customise.rx;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetTagAllResponse;

public final class PetTagAllResponseType extends TypeToken<PsMqttPetTagAllResponse> {
}
