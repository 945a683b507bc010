/*
 * Shows one circular avatar per collar. Each item is a PsLteCollar, and binding walks from collar
 * to pet to profile to reach the profile image string. That string goes to a view extension that
 * loads it with Glide. The differ configuration is supplied by whoever constructs the adapter.
 */
package app.fences.ui;

import app.ui.binding.AvatarBinding;
import app.util3.ViewExtensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import kotlin.jvm.internal.Intrinsics;

public final class PetAvatarAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PetAvatarViewHolder petAvatarViewHolder = (PetAvatarViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(petAvatarViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PsModelPet pet = ((PsLteCollar) item).getPet();
        String profileImage = null;
        String string = "";
        // A missing pet, profile or image leaves profileImage null. It is then replaced by an
        // empty string, so the loader always gets a non-null value.
        if (pet != null) {
            PsModelPetProfile profile = pet.getProfile();
            if (profile != null) {
                profileImage = profile.getProfileImage();
            }
        }
        if (profileImage == null) {
            profileImage = string;
        }
        CircleImageView circleImageView = petAvatarViewHolder.binding.avatar;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "ivPetAvatar");
        // This runs on every bind, so a recycled avatar view is loaded again with the current
        // collar's image string.
        ViewExtensions.loadImageWithGlide$default(circleImageView, profileImage, true, 0, false, 0.0f, 244);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored, since every item uses the same avatar binding.
        return new PetAvatarViewHolder(AvatarBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public PetAvatarAdapter(AsyncDifferConfig asyncDifferConfig) {
        super(asyncDifferConfig);
    }
}
