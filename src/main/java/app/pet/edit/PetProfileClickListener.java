/*
 * Handles the two click targets of the pet profile screen through one listener class, choosing the
 * action from the index fixed at construction.
 */
package app.pet.edit;

import android.view.View;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.pets.ActPetEdit;
import net.rensatix.platform.views.pets.ActPetProfile;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 1 (the back arrow) closes the profile screen. Any other index (0, the edit button) opens
 * ActPetEdit for the pet shown here.
 */
public final class PetProfileClickListener implements View.OnClickListener {
    public final ActPetProfile owner;
    /**
     * Read on every click; every value other than 1 falls to the edit branch.
     */
    public final int index;

    public PetProfileClickListener(ActPetProfile actPetProfile, int i) {
        this.index = i;
        this.owner = actPetProfile;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ActPetProfile actPetProfile = this.owner;
        switch (i) {
            case 1:
                ActPetProfile.Companion actPetProfileCompanion = ActPetProfile.Companion;
                Intrinsics.checkNotNullParameter(actPetProfile, "this$0");
                actPetProfile.finish();
                return;
            default:
                ActPetProfile.Companion actPetProfileCompanion2 = ActPetProfile.Companion;
                Intrinsics.checkNotNullParameter(actPetProfile, "this$0");
                Object petEditCompanion = ActPetEdit.Companion;
                // mPet must be initialized before the edit button is tapped; otherwise Kotlin's
                // UninitializedPropertyAccessException for mPet is thrown and no screen starts.
                PsModelPet psModelPet = actPetProfile.mPet;
                if (psModelPet != null) {
                    petEditCompanion.getClass();
                    // The profile activity serves as the Context, and the edit screen receives
                    // mPet under the extra key set in PetEditCompanion.newIntent.
                    actPetProfile.startActivity(PetEditCompanion.newIntent(actPetProfile, psModelPet));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPet");
                    throw null;
                }
        }
    }
}
