package app.csd.viewmodel;

import reflect.TypeReference;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttCreateTagResponse;

/**
 * Same target type as CreateTagResponseType, namely PsMqttCreateTagResponse.
 */
public final class CreateTagResponseTypeAlt extends TypeReference<PsMqttCreateTagResponse> {

}
