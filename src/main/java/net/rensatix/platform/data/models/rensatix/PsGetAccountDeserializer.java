/*
 * Deserializes the account response by mapping the JSON object reflectively onto
 * PsGetAccountResponse with a plain Gson held per instance, so adapters registered alongside this
 * deserializer are not applied.
 */
package net.rensatix.platform.data.models.rensatix;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsGetAccountDeserializer implements JsonDeserializer {
    private final Gson gson = new Gson();

    public PsGetAccountResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Object result = this.gson.fromJson(json.getAsJsonObject(), PsGetAccountResponse.class);
        return (PsGetAccountResponse) result;
    }
}
