package app.pet.edit;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.pets.ActPetEdit;

public final class PetEditCompanion {
    /**
     * Builds an explicit intent for ActPetEdit that carries the pet as the CONST_INTENT_KEY_PET
     * extra.
     */
    public static Intent newIntent(Context context, PsModelPet psModelPet) {
        N3.q_2.l(context, "context");
        Intent intent = new Intent(context, ActPetEdit.class);
        intent.putExtra("CONST_INTENT_KEY_PET", psModelPet);
        return intent;
    }
}
