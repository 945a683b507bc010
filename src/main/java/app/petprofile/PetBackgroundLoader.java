/*
 * Extends PetListAdapter so that each pet card's background image is taken from the pet's profile,
 * with a default drawable passed along as the fallback.
 */
package app.petprofile;

import kotlin.jvm.internal.Intrinsics;

import gpsb.adapter.PetCardListener;

import gpsb.adapter.PetListAdapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class PetBackgroundLoader extends PetListAdapter {
    @Override
    public final void bindPetBackground(ImageView imageView, PsModelPet psModelPet) {
        Intrinsics.checkNotNullParameter(imageView, "petImageBackground");
        // The base binding runs first, so this image load comes after it.
        super.bindPetBackground(imageView, psModelPet);
        PsModelPetProfile profile = psModelPet.getProfile();
        // psModelPet must be non-null; when it has no profile, null is passed as the image
        // together with drawable_default_background.
        loadProfileImage(imageView, profile != null ? profile.getProfileImageBackground() : null, R.drawable.drawable_default_background);
    }

    public PetBackgroundLoader(Context context, PetCardListener listener, String text, Integer value, List list) {
        super(context, listener, text, value, list);
    }
}
