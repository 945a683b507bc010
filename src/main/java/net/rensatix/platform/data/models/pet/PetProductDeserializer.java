/*
 * Turns a JSON object into a PsPetProductResponse by mapping each element of its "data" array to a
 * PsPetProduct and appending them in array order.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PetProductDeserializer implements JsonDeserializer<PsPetProductResponse> {
    private final Gson gson = new Gson();

    @Override // com.google.gson.JsonDeserializer
    public PsPetProductResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        PsPetProductResponse psPetProductResponse = new PsPetProductResponse();
        // The root must be an object that holds a "data" array. getAsJsonArray returns null when
        // the key is absent, so the loop depends on the key being present.
        JsonArray dataArray = jsonElement.getAsJsonObject().getAsJsonArray("data");
        for (JsonElement productElement : dataArray) {
            // A plain Gson is used rather than the calling context, so adapters registered on the
            // outer Gson do not apply to products.
            Object objFromJson = this.gson.fromJson(productElement, PsPetProduct.class);
            psPetProductResponse.getPetProducts().add((PsPetProduct) objFromJson);
        }
        return psPetProductResponse;
    }
}
