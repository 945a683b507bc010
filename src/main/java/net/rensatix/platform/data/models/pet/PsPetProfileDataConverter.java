/*
 * Converts a PsModelPetProfile to and from a JSON string through one Gson. That Gson is built at
 * construction from the profile deserializer's Companion builder, with the deserializer registered
 * for the profile type.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class PsPetProfileDataConverter {
    private final Gson gson;
    private final Type type = new PsPetProfileDataConverter$type$1().getType();

    public PsPetProfileDataConverter() {
        GsonBuilder builder = PsModelPetProfileDeserializer.Companion.getGsonBuilder();
        builder.registerTypeAdapter(this.type, new PsModelPetProfileDeserializer());
        this.gson = builder.create();
    }

    public final PsModelPetProfile toPetPetProfile(String petProfileString) {
        Object objFromJson = this.gson.fromJson(petProfileString, this.type);
        return (PsModelPetProfile) objFromJson;
    }

    public final String fromPetProfile(PsModelPetProfile profile) {
        // Passing the token type makes Gson serialise using the registered profile type rather
        // than looking up the runtime class.
        String json = this.gson.toJson(profile, this.type);
        return json;
    }
}
