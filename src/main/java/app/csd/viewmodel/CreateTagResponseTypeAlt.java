/*
 * A second Gson type token for PsMqttCreateTagResponse, giving the same type as
 * CreateTagResponseType.
 */
package app.csd.viewmodel;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttCreateTagResponse;

public final class CreateTagResponseTypeAlt extends TypeToken<PsMqttCreateTagResponse> {

}
