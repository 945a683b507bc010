/*
 * Builds a Gson that sends PsMqttPPStatusResponse through that class's nested custom deserializer.
 */
package net.rensatix.platform.data.models.rensatix.mqtt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class PsMqttResponseKt {

    private static final String FIELD_TECHNOLOGIES = "technologies";
    /**
     * Each call creates a fresh builder and Gson with only this one adapter registered.
     */
    public static final Gson getPsMqttPPStatusResponseGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(PsMqttPPStatusResponse.class, new PsMqttPPStatusResponse.PsMqttPPStatusResponseDeserializer());
        return builder.create();
    }
}
