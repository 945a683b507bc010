/*
 * Captures PsModelPet as a Gson TypeToken used for PetsDeserializer's inner parsing.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.reflect.TypeToken;

public final class PetsDeserializer$type$1 extends TypeToken<PsModelPet> {
}
