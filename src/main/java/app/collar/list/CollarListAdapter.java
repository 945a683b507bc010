/*
 * Shows each pet collar as an avatar with a battery indicator, using ItemDiffCallback to work out
 * list changes. onCreateViewHolder inflates avatar_layout, checks that both required child views
 * exist, and records the battery icon's default tint. onBindViewHolder then uses that shared tint
 * for collars that are not charging. It loads the pet's profile image into the circular avatar,
 * walking through the pet and its profile, either of which may be absent.
 */
package app.collar.list;

import app.ui.binding.AvatarLayoutBinding2;
import app.ui.common.ItemDiffCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class CollarListAdapter extends ListAdapter {
    public final LayoutInflater inflater;
    /**
     * Taken from the battery icon's tint list as inflated from the layout. It is overwritten each
     * time a holder is created, and is always set before the first bind.
     */
    private ColorStateList batteryTint;

    public CollarListAdapter(Context context) {
        super(new ItemDiffCallback());
        this.inflater = LayoutInflater.from(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CollarViewHolder collarViewHolder = (CollarViewHolder) holder;
        Intrinsics.checkNotNullParameter(collarViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) item;
        boolean isCharging = psGpsbPetCollar.isCharging();
        AvatarLayoutBinding2 avatarLayoutBinding2 = collarViewHolder.binding;
        // The charging drawable is shown with its tint cleared so its own colours appear.
        // Otherwise the battery-state icon gets the layout's original tint back, which undoes any
        // earlier clearing on a recycled holder.
        if (isCharging) {
            avatarLayoutBinding2.image.setImageResource(R.drawable.anim_battery_charging);
            avatarLayoutBinding2.image.setImageTintList(null);
        } else {
            avatarLayoutBinding2.image.setImageResource(psGpsbPetCollar.new Entry().getBatteryStateRes());
            avatarLayoutBinding2.image.setImageTintList(this.batteryTint);
        }
        CircleImageView circleImageView = avatarLayoutBinding2.avatar;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "ivGpsbPetFenceAvatar");
        PsModelPet pet = psGpsbPetCollar.getPet();
        // Stays null when the collar has no pet or the pet has no profile, and is passed on as
        // null in that case.
        String profileImage = null;
        if (pet != null) {
            PsModelPetProfile profile = pet.getProfile();
            if (profile != null) {
                profileImage = profile.getProfileImage();
            }
        }
        ViewExtensions.loadCircleImage(circleImageView, profileImage);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = this.inflater.inflate(R.layout.avatar_layout, viewGroup, false);
        // Records which lookup is in progress. If the avatar is missing the error names
        // iv_gpsb_pet_fence_avatar; if the avatar is found but the logo is missing, it names
        // iv_logo.
        int missingId = R.id.iv_gpsb_pet_fence_avatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_gpsb_pet_fence_avatar);
        if (circleImageView != null) {
            missingId = R.id.iv_logo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo);
            if (imageView != null) {
                // The tint is read here, before any bind can clear it, so it reflects the layout's
                // declared tint.
                this.batteryTint = imageView.getImageTintList();
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                return new CollarViewHolder(new AvatarLayoutBinding2(constraintLayout, circleImageView, imageView, 0));
            }
        }
        // Reached only when a required child view is missing; the exception message includes the
        // resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
