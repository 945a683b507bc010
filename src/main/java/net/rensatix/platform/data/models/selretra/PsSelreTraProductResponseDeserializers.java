/*
 * Gson deserializer for a single SelreTra product. A plain Gson maps the top-level fields, then
 * parseSelreTraSettings fills in the settings from the same JSON. That Gson has no adapters
 * registered, so it does not call back into this deserializer.
 */
package net.rensatix.platform.data.models.selretra;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsSelreTraProductResponseDeserializers implements JsonDeserializer {
    @Override
    public PsSelreTraProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PsSelreTraProduct product = gson.fromJson(json, PsSelreTraProduct.class);

        return PsSelreTraProductKt.parseSelreTraSettings(product, json);
    }

    private final Gson gson = new Gson();
}
