/*
 * Builds the explicit Intent that opens ActPetEdit, carrying the given pet under the
 * CONST_INTENT_KEY_PET extra; only the context is null-checked.
 */
package app.pet.edit;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.pets.ActPetEdit;
import kotlin.jvm.internal.Intrinsics;

public final class PetEditCompanion {
    public static Intent newIntent(Context context, PsModelPet psModelPet) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ActPetEdit.class);
        intent.putExtra("CONST_INTENT_KEY_PET", psModelPet);
        return intent;
    }
}
