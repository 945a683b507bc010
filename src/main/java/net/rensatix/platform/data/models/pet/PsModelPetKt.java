/*
 * Holds the JSON key names of a pet record, such as petId, tags and profile, as private string
 * constants scoped to this class.
 */
package net.rensatix.platform.data.models.pet;

public final class PsModelPetKt {
    private static final String FIELD_GROUP_ID = "groupId";
    private static final String FIELD_TECHNOLOGIES = "technologies";
    private static final String FIELD_PROFILE = "profile";
    private static final String FIELD_PET_ID = "petId";
    private static final String FIELD_CREATED_AT = "createdAt";
    private static final String FIELD_UPDATED_AT = "updatedAt";
    private static final String FIELD_TAGS = "tags";
    private static final String FIELD_DATA = "data";
}
