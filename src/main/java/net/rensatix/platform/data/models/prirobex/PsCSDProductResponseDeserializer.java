/*
 * Lets Gson read a single-product response by unwrapping its "data" object and wrapping the
 * resulting product in PsCSDProductResponse.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsCSDProductResponseDeserializer implements JsonDeserializer<PsCSDProductResponse> {

    @Override
    public PsCSDProductResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // A missing "data" key passes null on, so the response then holds a null product instead
        // of failing.
        final JsonObject jsonObject = json.getAsJsonObject().getAsJsonObject("data");
        final PsCSDProduct psCSDProduct = PsCSDProductKt.deserialize(jsonObject);
        return new PsCSDProductResponse(psCSDProduct);
    }
}
