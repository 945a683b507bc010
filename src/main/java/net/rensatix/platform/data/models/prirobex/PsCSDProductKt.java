/*
 * Turns a product JSON object into a PsCSDProduct using the Gson instance supplied by
 * PsCSDProduct.Companion, and names the product JSON keys.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class PsCSDProductKt {

    private static final String FIELD_DATA = "data";

    private static final String FIELD_THING_NAME = "thingName";

    private static final String FIELD_PRODUCT_TYPE = "productType";

    private static final String FIELD_PREFERENCE_DATA = "preferenceData";

    static final PsCSDProduct deserialize(final JsonObject jsonObject) {
        // The same Gson setup serves the product, list and response deserializers, since all of
        // them call this method.
        final Gson gson = PsCSDProduct.Companion.retrieveGson();
        final Object fromJson = gson.fromJson(jsonObject, PsCSDProduct.class);
        return (PsCSDProduct) fromJson;
    }
}
