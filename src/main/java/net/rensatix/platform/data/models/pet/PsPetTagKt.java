/*
 * Returns a pet's first tag, or null when its tag list is empty.
 */
package net.rensatix.platform.data.models.pet;

import java.util.List;

public final class PsPetTagKt {
    private static final String FIELD_FREQUENCY = "frequency";

    public static final PsPetTag getPetTag(PsModelPet psModelPet) {
        List<PsPetTag> tags = psModelPet.getTags();
        // The double negation turns an empty list into null, so only a non-empty list reaches
        // get(0).
        if (!(!tags.isEmpty())) {
            tags = null;
        }
        if (tags != null) {
            return tags.get(0);
        }
        return null;
    }
}
