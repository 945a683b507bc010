/*
 * Builds a PsPetBreedResponse from a top-level JSON array of breed objects. Each object is mapped
 * with a plain Gson to PsModelPetBreed and appended to the response's data list in array order.
 */
package net.rensatix.platform.data.models.pet;

import collections.CollectionExtensions;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class PetsBreedDeserializer implements JsonDeserializer<PsPetBreedResponse> {
    private final Gson gson = new Gson();

    @Override // com.google.gson.JsonDeserializer
    public PsPetBreedResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        PsPetBreedResponse psPetBreedResponse = new PsPetBreedResponse();
        // A null element yields an empty response. getAsJsonArray throws when the element is not
        // an array, such as an object root.
        JsonArray asJsonArray = jsonElement != null ? jsonElement.getAsJsonArray() : null;
        if (asJsonArray == null) {
            return psPetBreedResponse;
        }
        ArrayList<PsModelPetBreed> data = psPetBreedResponse.getData();
        ArrayList breeds = new ArrayList(CollectionExtensions.collectionSizeOrDefault(asJsonArray));
        Iterator<JsonElement> iterator = asJsonArray.iterator();
        while (iterator.hasNext()) {
            // Every entry must be a JSON object. A primitive or null entry makes getAsJsonObject
            // throw.
            breeds.add((PsModelPetBreed) this.gson.fromJson(iterator.next().getAsJsonObject(), PsModelPetBreed.class));
        }
        // Breeds are gathered first and then added to data in a single addAll.
        data.addAll(breeds);
        return psPetBreedResponse;
    }
}
