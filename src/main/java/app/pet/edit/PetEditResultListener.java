/*
 * Applies activity results returned to the pet edit screen, with the index fixed at construction
 * choosing how. Indexes 0 and 1 take an image Uri and store it as the background or the profile
 * picture, depending on which one is being edited. They then set the matching launch flag and
 * reload the bitmaps. Any other index takes a picked breed name and makes it the pet's only breed
 * before the breed chips are redrawn. Results with a code other than RESULT_OK change nothing.
 */
package app.pet.edit;

import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.pets.ActPetEdit;
import kotlin.jvm.internal.Intrinsics;

public final class PetEditResultListener implements androidx.activity.result.ActivityResultCallback {
    public final ActPetEdit owner;
    /**
     * Final, so one instance always takes the same branch in onActivityResult; every branch also
     * requires a non-null owner.
     */
    public final int index;

    public PetEditResultListener(ActPetEdit petEdit, int i) {
        this.index = i;
        this.owner = petEdit;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.index;
        ActPetEdit petEdit = this.owner;
        Uri uri = null;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        switch (i) {
            case 0:
                ActPetEdit.Companion petEditCompanion = ActPetEdit.Companion;
                Intrinsics.checkNotNullParameter(petEdit, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled pick falls through to the return below.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    // Throws a NullPointerException when the result held no Intent or the Intent
                    // held no data Uri, so a null image is never stored.
                    Intrinsics.checkNotNull(uri);
                    // isEditingBackground picks which image slot the Uri fills; loadImageBitmaps
                    // runs after either store so it sees the new Uri.
                    if (petEdit.isEditingBackground()) {
                        petEdit.setBackgroundImageUri(uri);
                        petEdit.getHasLaunchedGallery().set(true);
                    } else {
                        petEdit.setProfileImageUri(uri);
                        petEdit.getHasLaunchedCamera().set(true);
                    }
                    petEdit.loadImageBitmaps();
                    return;
                }
                return;
            case 1:
                ActPetEdit.Companion petEditCompanion2 = ActPetEdit.Companion;
                Intrinsics.checkNotNullParameter(petEdit, "this$0");
                if (result.getResultCode() == -1) {
                    Intent intent2 = result.getData();
                    if (intent2 != null) {
                        uri = intent2.getData();
                    }
                    Intrinsics.checkNotNull(uri);
                    if (petEdit.isEditingBackground()) {
                        petEdit.setBackgroundImageUri(uri);
                        petEdit.getHasLaunchedGallery().set(true);
                    } else {
                        petEdit.setProfileImageUri(uri);
                        petEdit.getHasLaunchedCamera().set(true);
                    }
                    petEdit.loadImageBitmaps();
                    return;
                }
                return;
            default:
                ActPetEdit.Companion petEditCompanion3 = ActPetEdit.Companion;
                Intrinsics.checkNotNullParameter(petEdit, "this$0");
                if (result.getResultCode() == -1) {
                    Intent intent3 = result.getData();
                    if (intent3 != null) {
                        // A missing Breed extra becomes the empty string, which then passes
                        // through the same duplicate check and can be stored like any other name.
                        String stringExtra = intent3.getStringExtra("Breed");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        // The pet being edited must already be set; otherwise Kotlin's
                        // UninitializedPropertyAccessException for mPetToSave is thrown, as in the
                        // two later lookups.
                        PsModelPet psModelPet = petEdit.getPetToSave();
                        if (psModelPet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPetToSave");
                            throw null;
                        }
                        // Looks for an exact, case-sensitive match of the picked name; found stays
                        // null when none matches.
                        Iterator<String> it = psModelPet.getProfile().getBreed().iterator();
                        Object found;
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                            if (Intrinsics.areEqual((String) found, stringExtra)) {
                                break;
                            }
                        }
                        // The selected breed is already set
                        if (((String) found) != null) {
                            return;
                        }
                        PsModelPet psModelPet2 = petEdit.getPetToSave();
                        if (psModelPet2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPetToSave");
                            throw null;
                        }
                        // Clearing before adding leaves exactly one breed: with breeds [Beagle] a
                        // pick of Poodle gives [Poodle], while picking Beagle again returned above
                        // with no chip refresh.
                        psModelPet2.getProfile().getBreed().clear();
                        PsModelPet psModelPet3 = petEdit.getPetToSave();
                        if (psModelPet3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPetToSave");
                            throw null;
                        }
                        psModelPet3.getProfile().getBreed().add(stringExtra);
                        petEdit.populateBreedChips();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
