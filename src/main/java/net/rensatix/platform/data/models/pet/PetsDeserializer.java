/*
 * Parses a pet response whose "data" field is either an array of pet objects or a single pet
 * object, keeping only entries with a non-empty petId. Each kept object goes through a private
 * Gson built in the constructor, which has the profile and tag adapters registered, so nested
 * profiles and tags use their own deserializers. Kept pets are appended to the PsPetResponse data
 * list in input order.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Iterator;

import com.google.gson.reflect.TypeToken;

public final class PetsDeserializer implements JsonDeserializer<PsPetResponse> {
    private final Gson gson;
    private final Type type = new PetsDeserializer$type$1().getType();

    public PetsDeserializer() {
        GsonBuilder builder = new GsonBuilder();
        // The profile adapter is registered under the type reported by its Companion, so fields of
        // exactly that type are routed to it.
        Type type = PsModelPetProfileDeserializer.Companion.getType();
        builder.registerTypeAdapter(type, new PsModelPetProfileDeserializer());
        builder.registerTypeAdapter(PsPetTag.class, new PsPetTagDeserializer());
        this.gson = builder.create();
    }

    @Override // com.google.gson.JsonDeserializer
    public PsPetResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        PsPetResponse psPetResponse = new PsPetResponse();
        JsonElement dataElement = jsonElement.getAsJsonObject().get("data");
        // Any other shape for "data", including a missing key or a JSON null, leaves the response
        // empty.
        if (dataElement instanceof JsonArray) {
            Iterator<JsonElement> iterator = dataElement.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                // An array entry that is not an object throws here instead of being skipped.
                JsonObject asJsonObject = iterator.next().getAsJsonObject().getAsJsonObject();
                if (isValidPetModel(asJsonObject)) {
                    psPetResponse.getData().add(deserialize(asJsonObject));
                }
            }
        } else if (dataElement instanceof JsonObject) {
            JsonObject petObject = dataElement.getAsJsonObject();
            JsonObject petDetail = petObject.getAsJsonObject();
            if (isValidPetModel(petObject)) {
                psPetResponse.getData().add(deserialize(petDetail));
            }
        }
        return psPetResponse;
    }

    private final PsModelPet deserialize(JsonObject jsonObject) {
        Gson gson = this.gson;
        Type type = this.type;
        PsModelPet psModelPet = (PsModelPet) gson.fromJson(jsonObject, type);
        return psModelPet;
    }

    private final boolean isValidPetModel(JsonObject jsonObject) {
        // Rejects a missing, JSON-null or empty-string petId. A numeric petId passes, because
        // getAsString turns it into text.
        return jsonObject.has("petId") && !jsonObject.get("petId").isJsonNull() && jsonObject.get("petId").getAsString().length() != 0;
    }
}
