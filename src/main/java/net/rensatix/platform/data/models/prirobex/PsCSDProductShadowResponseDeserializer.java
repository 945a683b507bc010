/*
 * Lets Gson read a product shadow response by unwrapping the "data" object, mapping it through
 * PsCSDProductShadowKt, and wrapping the shadow in PsCSDProductShadowResponse.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsCSDProductShadowResponseDeserializer implements JsonDeserializer<PsCSDProductShadowResponse> {

    @Override
    public PsCSDProductShadowResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // This unwrapping step sets it apart from PsCSDProductShadowDeserializer, which expects
        // the shadow object itself.
        final JsonObject jsonObject = json.getAsJsonObject().getAsJsonObject("data");
        final PsCSDProductShadow productShadow = PsCSDProductShadowKt.deserialize(jsonObject);
        return new PsCSDProductShadowResponse(productShadow);
    }
}
