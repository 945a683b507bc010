/*
 * Shows a row of pet avatars, one per pet, each with a small door-state badge taken from door
 * activity. The pets list sets the item count and order. The whole activities list is searched on
 * every bind to find the first activity that matches that pet, in list order. Both lists are
 * stored as the references given to the constructor.
 */
package app.activity.feed;

import app.ui.binding.ProfileItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityType;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetTag;

public final class PetAvatarAdapter extends RecyclerView.Adapter<DoorActivityViewHolder> {
    public final LayoutInflater inflater;
    public final List<PsCSDDoorActivity> activities;
    public final List<PsModelPet> pets;

    public PetAvatarAdapter(Context context, ArrayList<PsModelPet> items, ArrayList<PsCSDDoorActivity> itemsActivities) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(itemsActivities, "itemsActivities");
        this.pets = items;
        this.activities = itemsActivities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Builds an ID by joining the decimal pet hash and the hash of the entire activities list,
        // then hashing that string. For example, hashes 12 and 34 give "1234".hashCode(). Any
        // change in the activities list therefore changes every item's ID, and the int result is
        // widened to long.
        long itemId = String.format("%d%d", Arrays.copyOf(new Object[]{Integer.valueOf(this.pets.get(position).hashCode()), Integer.valueOf(this.activities.hashCode())}, 2)).hashCode();
        return itemId;
    }

    @Override
    public DoorActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = this.inflater;
        // Inflates without attaching. i tracks the ID of the view being looked up, so the
        // exception can name the missing one.
        View inflate = inflater.inflate(2131558524, viewGroup, false);
        int i = 2131362693;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362693);
        if (imageView != null) {
            i = 2131362742;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, 2131362742);
            if (circleImageView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                // The linear layout root fills both the root slot and the container slot.
                ProfileItemBinding binding = new ProfileItemBinding(linearLayout, imageView, circleImageView, linearLayout, 1);
                return new DoorActivityViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(DoorActivityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        PsModelPet pet = this.pets.get(position);
        Context context = holder.petContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        List<PsCSDDoorActivity> list = this.activities;
        Intrinsics.checkNotNullParameter(pet, "psModelPet");
        Intrinsics.checkNotNullParameter(list, "itemsActivities");
        // Loads the profile image into the circular avatar. The pet's name doubles as its spoken
        // description.
        ViewExtensions.loadImageWithGlide(holder.petAvatar, pet.getProfile().getProfileImage(), true, 0, false, 0.0f, 252);
        CircleImageView petAvatar = holder.petAvatar;
        String name = pet.getProfile().getName();
        petAvatar.setContentDescription(name);
        // First activity of a tracked type for this pet that came from one of its tags
        PsCSDDoorActivity activity = null;
        // An activity qualifies only when its type is one the holder tracks, its pet ID equals
        // this pet's, and its tag ID belongs to one of the pet's tags. List order decides which
        // qualifying activity wins, because the scan stops at the first one.
        for (PsCSDDoorActivity candidate : list) {
            if (CollectionHelper.contains(holder.activityTypes, candidate.getActivityType()) && Intrinsics.areEqual(candidate.getPetId(), pet.getPetId())) {
                PsPetTag matchingTag = null;
                for (PsPetTag tag : pet.getTags()) {
                    if (Intrinsics.areEqual(tag.getTagId(), candidate.getTagId())) {
                        matchingTag = tag;
                        break;
                    }
                }
                if (matchingTag != null) {
                    activity = candidate;
                    break;
                }
            }
        }
        PsCSDDoorActivityType activityType = (activity != null) ? activity.getActivityType() : null;
        ImageView doorStateIcon = holder.doorStateIcon;
        // Only PET_EXITED shows a visible badge, which is faded in and exposed to accessibility.
        // Any other tracked type clears the image, fades it out and hides it from accessibility.
        if (activityType != null) {
            int icon;
            switch (activityType) {
                case PET_EXITED:
                    doorStateIcon.setContentDescription(context.getString(2131952525));
                    icon = 2131231055;
                    break;
                default:
                    // This description is set for types other than exit, but the second switch
                    // then hides the icon from accessibility.
                    doorStateIcon.setContentDescription(context.getString(2131952516));
                    icon = 2131231006;
                    break;
            }
            switch (activityType) {
                case PET_EXITED:
                    doorStateIcon.setImageResource(icon);
                    ViewExtensions.fadeInWithDefaults$default(doorStateIcon, false, false, 3);
                    doorStateIcon.setImportantForAccessibility(1);
                    doorStateIcon.setContentDescription(context.getString(2131952525));
                    break;
                default:
                    doorStateIcon.setImageResource(android.R.color.transparent);
                    ViewExtensions.fadeOutWithOptions$default(doorStateIcon, false, 0, 6);
                    doorStateIcon.setImportantForAccessibility(2);
                    break;
            }
        }
        // With no qualifying activity the badge is cleared and hidden the same way. This also
        // resets a recycled view that last showed an exit badge.
        if (activityType == null) {
            doorStateIcon.setImageResource(android.R.color.transparent);
            ViewExtensions.fadeOutWithOptions$default(doorStateIcon, false, 0, 6);
            doorStateIcon.setImportantForAccessibility(2);
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows pets only; activities never add rows.
        return this.pets.size();
    }
}
