/*
 * Builds a short display label for a pet, preferring its first breed and falling back to its pet
 * type's label.
 */
package app.dratavel;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;

import java.util.ArrayList;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;

public abstract class PetDisplayUtilsKt {
    public static final String formatPetLabel(Context context, PsModelPet pet) {
        pet.getProfile();
        String entry = "";
        // An empty type string skips the lookup, and an unknown type also yields "". Otherwise the
        // type's Entry for this context is turned into text and passed through formatSuffix.
        if (pet.getProfile().getPetType().length() > 0) {
            PsPetType petType = PsPetType.Companion.getPetType(pet.getProfile().getPetType());
            entry = petType != null ? PlatformUtils.formatSuffix(String.valueOf(petType.new Entry(context))) : "";
        }
        String firstBreed = formatFirstBreed(pet);
        int length = firstBreed.length();
        String label = firstBreed;
        // An empty breed result becomes null so the type label takes over. With breeds ["a","b"]
        // the label is formatSuffix("a"), whatever the type.
        if (length <= 0) {
            label = null;
        }
        if (label == null) {
            label = entry;
        }
        return label;
    }

    public static final String formatFirstBreed(PsModelPet psModelPet) {
        ArrayList<String> breed = psModelPet.getProfile().getBreed();
        // An empty list returns "". Only the first element is used, and a null first element
        // throws.
        if (breed.size() <= 0) {
            breed = null;
        }
        if (breed == null) {
            return "";
        }
        String first = breed.get(0);
        Intrinsics.checkNotNullExpressionValue(first, "get(...)");
        return PlatformUtils.formatSuffix(first);
    }
}
