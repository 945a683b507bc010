/*
 * Lets Gson read a mode-change message by unwrapping its "data" object and handing it to a
 * separate Gson instance.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsCSDMqttModeChangesResponseDeserializer implements JsonDeserializer<PsCSDMqttModeChangesResponse> {

    @Override
    public PsCSDMqttModeChangesResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Throws if the root is not an object or "data" is not an object; a missing "data" key
        // gives null, which Gson turns into a null result.
        final JsonObject jsonObject = json.getAsJsonObject().getAsJsonObject("data");
        return PsCSDMqttModeChangesResponseKt.deserialize(jsonObject);
    }
}
