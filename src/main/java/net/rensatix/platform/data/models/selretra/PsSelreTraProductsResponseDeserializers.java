/*
 * Gson deserializer for a list of SelreTra products whose JSON is a bare array. Each element goes
 * through the same two passes as the single-product deserializer, a plain Gson mapping followed by
 * parseSelreTraSettings, and is added to the products list in array order.
 */
package net.rensatix.platform.data.models.selretra;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsSelreTraProductsResponseDeserializers implements JsonDeserializer {
    @Override
    public PsSelreTraProductsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PsSelreTraProductsResponse rs = new PsSelreTraProductsResponse();
        // A root that is not an array throws here, and one element that lacks a required setting
        // fails the whole list.
        JsonArray deviceElements = json.getAsJsonArray();

        for (JsonElement element : deviceElements) {
            PsSelreTraProduct product = gson.fromJson(element, PsSelreTraProduct.class);
            rs.getProducts().add(PsSelreTraProductKt.parseSelreTraSettings(product, element));
        }

        return rs;
    }

    private final Gson gson = new Gson();
}
