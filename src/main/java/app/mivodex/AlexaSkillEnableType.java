/*
 * Captures PsMqttAlexaSkillEnableResponse as a reflected type for Gson, which
 * MqttAlexaSkillHandler uses when parsing.
 */
package app.mivodex;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttAlexaSkillEnableResponse;

public final class AlexaSkillEnableType extends com.google.gson.reflect.TypeToken<PsMqttAlexaSkillEnableResponse> {
}
