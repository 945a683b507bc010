/*
 * Lets Gson read a product list response whose products sit in a "data" array, deserializing each
 * element through PsCSDProductKt.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PsCSDProductListDeserializer implements JsonDeserializer<PsCSDProductListResponse> {

    @Override
    public PsCSDProductListResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Starting from an empty list means a response without a "data" array still yields a
        // response, holding no products rather than null.
        final ArrayList<PsCSDProduct> productList = new ArrayList<>();
        final JsonObject jsonObject = json.getAsJsonObject();
        // Only read the products when "data" holds an array
        final JsonObject objectWithData = jsonObject.get("data") instanceof JsonArray ? jsonObject : null;
        if (objectWithData != null) {
            final JsonArray asJsonArray = objectWithData.getAsJsonArray("data");
            for (final JsonElement jsonElement : asJsonArray) {
                // Each element must be a JSON object; a JSON null or nested array element makes
                // getAsJsonObject throw, which aborts the whole list.
                productList.add(PsCSDProductKt.deserialize(jsonElement.getAsJsonObject()));
            }
        }
        return new PsCSDProductListResponse(productList);
    }
}
