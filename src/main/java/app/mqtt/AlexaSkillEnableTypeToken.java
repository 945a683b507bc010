/*
 * Makes the generic type PsMqttAlexaSkillEnableResponse available to Gson at runtime.
 */
package app.mqtt;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttAlexaSkillEnableResponse;

public final class AlexaSkillEnableTypeToken extends TypeToken<PsMqttAlexaSkillEnableResponse> {
}
