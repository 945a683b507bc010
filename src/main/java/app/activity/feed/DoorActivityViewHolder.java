/*
 * Caches the views of one door-activity row from a ProfileItemBinding: the door-state image, the
 * circular pet avatar and the pet container layout. Each is null-checked at construction, so a
 * missing view fails early with its name in the message.
 */
package app.activity.feed;

import app.ui.binding.ProfileItemBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityType;

public final class DoorActivityViewHolder extends RecyclerView.ViewHolder {
  public final ImageView doorStateIcon;
  public final CircleImageView petAvatar;
  public final LinearLayout petContainer;
  public final List activityTypes;

  public DoorActivityViewHolder(ProfileItemBinding binding) {
    super(binding.getLinearLayout());
    ImageView ivDoorState = (ImageView) binding.image;
    Intrinsics.checkNotNullExpressionValue(ivDoorState, "ivDoorState");
    this.doorStateIcon = ivDoorState;
    CircleImageView ivPet = (CircleImageView) binding.cardView;
    Intrinsics.checkNotNullExpressionValue(ivPet, "ivPet");
    this.petAvatar = ivPet;
    LinearLayout llPetContainer = (LinearLayout) binding.label;
    Intrinsics.checkNotNullExpressionValue(llPetContainer, "llPetContainer");
    this.petContainer = llPetContainer;
    // Each instance builds its own list with the two pet activity types, entered first and then
    // exited.
    this.activityTypes = CommonUtils.listOfItems(new PsCSDDoorActivityType[]{PsCSDDoorActivityType.PET_ENTERED,
        PsCSDDoorActivityType.PET_EXITED});
  }
}
