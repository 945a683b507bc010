package prirobex.customise.rx;

import reflect.TypeReference;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetTagAllResponse;

/**
 * Subclassing keeps the generic argument readable at runtime despite erasure.
 */
public final class PetTagAllResponseType extends TypeReference<PsMqttPetTagAllResponse> {
}
