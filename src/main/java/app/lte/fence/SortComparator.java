/*
 * Comparator whose kind picks the ordering: kind 0 orders ThingItems by lower-cased pet name, and
 * any other kind orders PsLteCollars by thing name. Both orderings go through
 * Checks.compareValues, so the sorting rules for each kind live in a single compare method.
 */
package app.lte.fence;

import java.util.Comparator;
import java.util.Locale;

import checks.Checks;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object lambdaArg, final Object b) {
         int comparison = 0;

        switch (kind) {
            case 0:
                 // aLower starts as null and bLower as the empty string, so a second item that is
                 // not a collar keeps "".
                 String aLower = null;
                 String bLower = "";

                ThingItem first = (ThingItem) lambdaArg;
                CollarItem aCollar = first instanceof CollarItem ? (CollarItem) first : null;

                if (aCollar != null) {
                    PsLteCollar collar = aCollar.collar;

                    PsModelPet pet = collar.getPet();

                    PsModelPetProfile profile = pet != null ? pet.getProfile() : null;

                    aLower = profile != null ? profile.getName() : null;

                    if (aLower != null) {
                        // Locale.ROOT keeps lower-casing independent of the device language, so
                        // the sort order does not shift between locales.
                        aLower = aLower.toLowerCase(Locale.ROOT);
                        Checks.checkNotNullExpressionValue(aLower, "toLowerCase(...)");
                    } else {
                        aLower = null;
                    }

                } else {
                    // An item that is not a collar compares as the empty string, while a collar
                    // with no pet, profile or name compares as null; the two cases give different
                    // keys.
                    aLower = "";
                }

                ThingItem second = (ThingItem) b;
                CollarItem bCollar = second instanceof CollarItem ? (CollarItem) second : null;

                if (bCollar != null) {
                    PsLteCollar collar2 = bCollar.collar;

                    PsModelPet pet2 = collar2.getPet();
                    PsModelPetProfile profile2 = pet2 != null ? pet2.getProfile() : null;

                    bLower = profile2 != null ? profile2.getName() : null;
                    if (bLower != null) {
                        bLower = bLower.toLowerCase(Locale.ROOT);
                        Checks.checkNotNullExpressionValue(bLower, "toLowerCase(...)");
                    } else {
                        bLower = null;
                    }
                }

                 Comparable str3 = aLower;
                 Comparable str4 = bLower;

                // Names are compared after lower-casing, so case does not affect order. For
                // example, "Rex" and "bella" compare as "rex" against "bella", and bella comes
                // first.
                comparison = Checks.compareValues(str3, str4);
                break;
            default:
                // Every kind other than 0, including kind 1 as used by
                // HomeLocationLoader.distanceList, lands here; both arguments must be PsLteCollar.
                PsLteCollar firstCollar = (PsLteCollar) lambdaArg;
                PsLteCollar lteCollar = (PsLteCollar) b;

                String aThing = firstCollar.getThingName();

                // Thing names compare as plain strings, case-sensitively, unlike the pet names
                // above.
                comparison = Checks.compareValues(aThing, lteCollar.getThingName());
                break;
        }
        return comparison;
    }
}
