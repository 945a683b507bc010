/*
 * Handles clicks on the breed picker screen; one listener class serves two views, told apart by
 * the index fixed at construction: index 0 filters the breed list and every other index closes the
 * screen.
 */
package app.pet.edit;

import android.view.View;

import net.rensatix.platform.views.pets.ActPetBreeds;
import kotlin.jvm.internal.Intrinsics;

public final class BreedsClickListener implements View.OnClickListener {
    public final ActPetBreeds owner;
    public final int index;

    public BreedsClickListener(ActPetBreeds actPetBreeds, int i) {
        this.index = i;
        this.owner = actPetBreeds;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ActPetBreeds actPetBreeds = this.owner;
        switch (i) {
            case 0:
                ActPetBreeds.Companion actPetBreedsCompanion = ActPetBreeds.Companion;
                Intrinsics.checkNotNullParameter(actPetBreeds, "this$0");
                // The query is read from the search view at click time, so the filter always uses
                // the text currently typed rather than a stored value.
                actPetBreeds.filterBreeds(actPetBreeds.getBinding().breedSearch.getQuery().toString());
                return;
            default:
                ActPetBreeds.Companion actPetBreedsCompanion2 = ActPetBreeds.Companion;
                Intrinsics.checkNotNullParameter(actPetBreeds, "this$0");
                actPetBreeds.finish();
                return;
        }
    }
}
