/*
 * Lets Gson read a product shadow from a bare JSON object, delegating the mapping to
 * PsCSDProductShadowKt.deserialize.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsCSDProductShadowDeserializer implements JsonDeserializer<PsCSDProductShadow> {

    @Override
    public PsCSDProductShadow deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Fails with IllegalStateException when the element is not a JSON object.
        return PsCSDProductShadowKt.deserialize(json.getAsJsonObject());
    }
}
