/*
 * Captures the generic type PsMqttCreateTagResponse so Gson can deserialize JSON into it.
 */
package app.csd.viewmodel;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttCreateTagResponse;

public final class CreateTagResponseType extends TypeToken<PsMqttCreateTagResponse> {

}
