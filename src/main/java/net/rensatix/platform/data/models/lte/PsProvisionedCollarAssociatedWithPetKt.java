/*
 * Maps a PsLteCollar to a PsProvisionedCollarAssociatedWithPet, but only when the collar has a
 * pet.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class PsProvisionedCollarAssociatedWithPetKt {

    /**
     * Returns null when getPet is null. Otherwise it copies the thing name, product type and pet,
     * and always passes false as the last argument.
     */
    public static final PsProvisionedCollarAssociatedWithPet toProvisionedCollarAssociatedWithPet(
            PsLteCollar psLteCollar
    ) {
        Intrinsics.checkNotNullParameter(psLteCollar, "<this>");

        final PsModelPet pet = psLteCollar.getPet();

        if (pet != null) {
            return new PsProvisionedCollarAssociatedWithPet(
                psLteCollar.getThingName(),
                psLteCollar.getProductType(),
                pet,
                false
            );
        }

        return null;
    }
}
