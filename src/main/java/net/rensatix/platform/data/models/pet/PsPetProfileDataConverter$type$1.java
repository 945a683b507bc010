/*
 * Captures PsModelPetProfile as a Gson TypeToken for PsPetProfileDataConverter.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.reflect.TypeToken;

public final class PsPetProfileDataConverter$type$1 extends TypeToken<PsModelPetProfile> {
}
