/*
 * Holds the Gson instance that turns an unwrapped mode-change object into its model, built once in
 * the static initializer with a custom adapter registered for PsCSDProduct.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public final class PsCSDMqttModeChangesResponseKt {

    /**
     * Gson instances are thread-safe once created, so this one is shared across all calls.
     */
    private static final Gson gson;

    private static final String FIELD_DATA = "data";

    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(PsCSDProduct.class, new PsCSDProductResponseDeserializer());
        gson = builder.create();
    }

    static final PsCSDMqttModeChangesResponse deserialize(final JsonObject jsonObject) {
        // Other fields are mapped by Gson's reflection onto PsCSDMqttModeChangesResponse.
        final Object fromJson = gson.fromJson(jsonObject, PsCSDMqttModeChangesResponse.class);
        return (PsCSDMqttModeChangesResponse) fromJson;
    }
}
