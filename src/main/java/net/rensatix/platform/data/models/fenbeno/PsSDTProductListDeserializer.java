/*
 * Gson deserializer for the product-list response. It accepts "data" either as an array of product
 * objects or as one object. Each product goes through PsSDTProductKt.deserialize and is added, in
 * array order, to the data list of a new PsSDTProductListResponse.
 */
package net.rensatix.platform.data.models.fenbeno;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsSDTProductListDeserializer implements JsonDeserializer {
    public PsSDTProductListDeserializer() {
    }

    @Override
    public PsSDTProductListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PsSDTProductListResponse list = new PsSDTProductListResponse();

        JsonElement data = json.getAsJsonObject().get(SERIALIZATION_KEY_DATA);

        // A missing "data" key leaves data null and throws here. Any non-array value takes the
        // single-object branch, where anything other than an object throws.
        if (data.isJsonArray()) {
            JsonArray dataArray = json.getAsJsonObject().getAsJsonArray(SERIALIZATION_KEY_DATA);

            for (JsonElement dataContent : dataArray) {
                list.getData().add(PsSDTProductKt.deserialize(dataContent.getAsJsonObject().getAsJsonObject(), gson, type));
            }
        } else {
            JsonElement dataElement = json.getAsJsonObject().getAsJsonObject(SERIALIZATION_KEY_DATA);
            list.getData().add(PsSDTProductKt.deserialize(dataElement.getAsJsonObject().getAsJsonObject(), gson, type));
        }

        return list;
    }

    /**
     * PsSDTProductListType captures PsSDTProduct, so each element is parsed as one product, not as
     * a list.
     */
    private final Type type = new PsSDTProductListType().getType();
    private final Gson gson = new Gson();

    private static final String SERIALIZATION_KEY_DATA = "data";
}
