package net.rensatix.platform.data.models.pet;

import reflect.TypeReference;

/**
 * Empty subclass fixing the type argument to PsModelPetProfile for the converter.
 */
public final class PsPetProfileDataConverter$type$1 extends TypeReference<PsModelPetProfile> {
}
