/*
 * Extends PetListAdapter so the card of selectedPet stands out: onBindPetCard gives it an
 * accent-yellow stroke of dim_5_5 width, while other cards go back to a default stroke color
 * captured from the first card bound. bindPetBackground lets the parent bind first and then
 * reloads the background with the dashboard placeholder, and bindAddPetCard only sets an
 * elevation. selectedPet is a plain public field, so a new value shows only on cards bound after
 * it is assigned.
 */
package app.ui.petcard;

import kotlin.jvm.internal.Intrinsics;

import gpsb.adapter.PetCardListener;
import gpsb.adapter.PetListAdapter;

import app.util3.ViewExtensionsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class SelectablePetCard extends PetListAdapter {

  public PsModelPet selectedPet;

  private ColorStateList defaultStrokeColor;

  public SelectablePetCard(
    Context context,
    PetCardListener listener,
    String addPetCardLabel,
    Integer addPetCardBackground,
    List supportedPetTypes
  ) {
    super(context, listener, addPetCardLabel, addPetCardBackground, supportedPetTypes);
  }

  @Override
  public final void onBindPetCard(MaterialCardView view, PsModelPet pet) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.setFocusable(false);
    // Captured before any stroke color is set below, so the first card's layout color becomes the
    // default even when that card is the selected one.
    if (defaultStrokeColor == null) {
      defaultStrokeColor = view.getStrokeColorStateList();
    }
    int it = (int) (
      view.getContext()
        .getResources()
        .getDimension(R.dimen.dim_2)
    );
    view.setElevation((float) it);
    // the selected pet gets a thicker, highlighted outline
    if (Intrinsics.areEqual(pet, this.selectedPet)) {
      int it2 = (int) (
        view.getContext()
          .getResources()
          .getDimension(R.dimen.dim_5_5)
      );
      view.setStrokeWidth(it2);
      int color = androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.accentYellow);
      view.setStrokeColor(color);
    } else {
      // Unselected cards get the dim_7 stroke width and the card's default stroke color.
      view.setStrokeColor(defaultStrokeColor);
      int it3 = (int) (
        view.getContext()
          .getResources()
          .getDimension(R.dimen.dim_7)
      );
      view.setStrokeWidth(it3);
    }
  }

  @Override
  public final void bindPetBackground(ImageView petImageBackground, PsModelPet pet) {
    Intrinsics.checkNotNullParameter(petImageBackground, "petImageBackground");
    // The parent's binding is followed by this load, which uses the dashboard background
    // placeholder; a null profile gives a null URL.
    super.bindPetBackground(petImageBackground, pet);
    PsModelPetProfile profile = pet.getProfile();
    String imageUrl = profile != null ? profile.getProfileImageBackground() : null;
    loadProfileImage(petImageBackground, imageUrl, R.drawable.dashboard_pet_background);
  }

  @Override
  public final void bindAddPetCard(CardView view) {
    // super is not called, so binding the add card here consists only of the dim_2 elevation.
    Intrinsics.checkNotNullParameter(view, "view");
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    view.setElevation(ViewExtensionsKt.getDimension(context, R.dimen.dim_2));
  }
}
