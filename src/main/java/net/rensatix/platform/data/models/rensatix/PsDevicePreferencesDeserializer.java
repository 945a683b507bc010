/*
 * Deserializes the preferences response by handing the JSON object to a fresh default Gson. That
 * Gson maps it reflectively onto PsDevicePreferencesResponse without the adapters registered where
 * this deserializer is used.
 */
package net.rensatix.platform.data.models.rensatix;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsDevicePreferencesDeserializer implements JsonDeserializer {
    @Override
    public PsDevicePreferencesResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Object result = new GsonBuilder().create().fromJson(json.getAsJsonObject(), PsDevicePreferencesResponse.class);
        return (PsDevicePreferencesResponse) result;
    }
}
