package app.csd.viewmodel;

import reflect.TypeReference;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetDeleteTagResponse;

/**
 * Subclassed so getType() hands Gson the PsMqttPetDeleteTagResponse target type.
 */
public final class DeleteTagResponseType extends TypeReference<PsMqttPetDeleteTagResponse> {

}
