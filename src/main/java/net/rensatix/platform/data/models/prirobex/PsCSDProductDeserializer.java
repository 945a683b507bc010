/*
 * Lets Gson read a product from a bare JSON object by delegating to PsCSDProductKt.deserialize.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsCSDProductDeserializer implements JsonDeserializer<PsCSDProduct> {

    @Override
    public PsCSDProduct deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // A non-object element, such as an array or JSON null, makes getAsJsonObject throw
        // IllegalStateException.
        return PsCSDProductKt.deserialize(json.getAsJsonObject());
    }
}
