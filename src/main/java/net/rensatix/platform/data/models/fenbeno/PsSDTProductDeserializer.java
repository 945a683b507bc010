/*
 * Gson deserializer for a single-product response: it takes the object under the top-level "data"
 * key, hands it to PsSDTProductKt.deserialize with its own Gson and the PsSDTProduct type token,
 * and wraps the product in a PsSDTProductResponse.
 */
package net.rensatix.platform.data.models.fenbeno;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsSDTProductDeserializer implements JsonDeserializer {
    public PsSDTProductDeserializer() {
    }

    @Override
    public PsSDTProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A missing "data" key makes get return null and this line throw, and a "data" value that
        // is not an object makes getAsJsonObject throw.
        JsonObject dataObject = json.getAsJsonObject().get("data").getAsJsonObject().getAsJsonObject();
        PsSDTProduct product = PsSDTProductKt.deserialize(dataObject, gson, type);

        return new PsSDTProductResponse(product);
    }

    private final Type type = new PsSDTProductType().getType();

    private final Gson gson = new Gson();
}
