/*
 * Converts a PsModelPet to and from a JSON string through a singleton, using default Gson settings
 * with no custom adapters.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class PsModelPetDataConverter {
    public static final PsModelPetDataConverter INSTANCE = new PsModelPetDataConverter();

    /**
     * A new Gson is built on every call, so nothing is cached between conversions.
     */
    private final Gson getGson() {
        return new GsonBuilder().create();
    }

    public final PsModelPet toPsModelPet(String petString) {
        return (PsModelPet) getGson().fromJson(petString, PsModelPet.class);
    }

    public final String fromPsModelPet(PsModelPet pet) {
        String json = getGson().toJson(pet);
        return json;
    }

    private PsModelPetDataConverter() {
    }
}
