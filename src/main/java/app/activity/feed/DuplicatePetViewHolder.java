/*
 * Binds one pet row in a duplicate-schedule list. The constructor takes the name, error text,
 * exclamation mark, avatar, selection image and container from generic DashboardCardBinding slots
 * and null-checks each one. applySelectionIcon switches the selection image between two states.
 * The static updateDuplicateVisibility toggles the error and exclamation views by whether the
 * pet's id appears in a given list.
 */
package app.activity.feed;

import app.ui.binding.DashboardCardBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.ScheduleHolder;

import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class DuplicatePetViewHolder extends RecyclerView.ViewHolder {
  public final DashboardCardBinding binding;
  public final List<PsModelPet> duplicatedPets;
  public final ScheduleHolder rowListener;
  public final TextView petName;
  public final TextView exclamationMark;
  public final TextView duplicateError;
  public final CircleImageView petAvatar;
  public final ImageView selectedIndicator;
  public final ConstraintLayout petContainer;

  /**
   * duplicatedPetsList and rowListener must be non-null, and the list reference is kept as given,
   * not copied.
   */
  public DuplicatePetViewHolder(DashboardCardBinding binding, List duplicatedPetsList,
      ScheduleHolder rowListener) {
    super(binding.asConstraintLayout());
    Intrinsics.checkNotNullParameter(duplicatedPetsList, "duplicatedPetsList");
    Intrinsics.checkNotNullParameter(rowListener, "rowListener");
    this.binding = binding;
    this.duplicatedPets = duplicatedPetsList;
    this.rowListener = rowListener;
    TextView tvPetName = (TextView) binding.quaternaryView;
    Intrinsics.checkNotNullExpressionValue(tvPetName, "tvPetName");
    this.petName = tvPetName;
    TextView tvExclamationMark = (TextView) binding.tertiaryView;
    Intrinsics.checkNotNullExpressionValue(tvExclamationMark, "tvExclamationMark");
    this.exclamationMark = tvExclamationMark;
    TextView tvDuplicateScheduleError = (TextView) binding.textView;
    Intrinsics.checkNotNullExpressionValue(tvDuplicateScheduleError, "tvDuplicateScheduleError");
    this.duplicateError = tvDuplicateScheduleError;
    CircleImageView ivPetAvatar = (CircleImageView) binding.secondaryView;
    Intrinsics.checkNotNullExpressionValue(ivPetAvatar, "ivPetAvatar");
    this.petAvatar = ivPetAvatar;
    ImageView rdoSelected = (ImageView) binding.imageView;
    Intrinsics.checkNotNullExpressionValue(rdoSelected, "rdoSelected");
    this.selectedIndicator = rdoSelected;
    ConstraintLayout petContainer = (ConstraintLayout) binding.containerView;
    Intrinsics.checkNotNullExpressionValue(petContainer, "petContainer");
    this.petContainer = petContainer;
  }

  /**
   * Image resource, content description and tag are always set together, so the tag string
   * "selected" or "unselected" stays in step with what the view shows. The text comes from the
   * root layout's context.
   */
  public final void applySelectionIcon(ImageView rdoSelected, boolean isSelected) {
    if (isSelected) {
      rdoSelected.setImageResource(2131231451);
      rdoSelected.setContentDescription(this.binding.asConstraintLayout().getContext()
          .getString(2131952538));
      rdoSelected.setTag("selected");
    } else {
      rdoSelected.setImageResource(2131231446);
      rdoSelected.setContentDescription(this.binding.asConstraintLayout().getContext()
          .getString(2131952556));
      rdoSelected.setTag("unselected");
    }
  }

  // Hides the error views when the pet is in the list, shows them otherwise.
  public static final void updateDuplicateVisibility(PsModelPet pet, List list,
      TextView duplicateError, TextView exclamationMark) {
    // A linear search by pet id that stops at the first match. Intrinsics.areEqual compares
    // null-safely, so two null ids count as a match, and an empty list leaves found null.
    Iterator iterator = list.iterator();
    Object found = null;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      PsModelPet it = (PsModelPet) element;
      if (Intrinsics.areEqual(it.getPetId(), pet.getPetId())) {
        found = element;
        break;
      }
    }
    PsModelPet modelPet = (PsModelPet) found;

    // Both views always get the same flag, so they toggle as a pair.
    if (modelPet != null) {
      ViewExtensionsKt.setVisibilityFlag(4, duplicateError, false);
      ViewExtensionsKt.setVisibilityFlag(4, exclamationMark, false);
    } else {
      ViewExtensionsKt.setVisibilityFlag(4, duplicateError, true);
      ViewExtensionsKt.setVisibilityFlag(4, exclamationMark, true);
    }
  }

  public static final int viewType = 0;
}
