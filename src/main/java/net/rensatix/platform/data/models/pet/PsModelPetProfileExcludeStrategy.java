/*
 * Tells Gson to skip every field named "breed" in any class, while never skipping a whole class.
 */
package net.rensatix.platform.data.models.pet;

import com.google.gson.FieldAttributes;

import java.util.Objects;

public final class PsModelPetProfileExcludeStrategy implements com.google.gson.ExclusionStrategy {
    public boolean shouldSkipField(FieldAttributes attribute) {
        return attribute != null && Objects.equals(attribute.getName(), "breed");
    }

    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
