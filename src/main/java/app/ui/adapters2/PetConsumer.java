/*
 * Feeds a RecyclerView with three kinds of cards: pet cards, collar cards that show the collar's
 * pet or else the collar's name, and an add-pet card. getItemViewType reports each item's ViewType
 * value, onCreateViewHolder turns that value into a holder class, and onBindViewHolder dispatches
 * on that class. One pet at a time can be marked selected; setSelectedPet stores it and asks the
 * list to rebind the old and new rows, and bindPetHolder draws that card with an accent outline. A
 * card's original stroke color and width are captured once and reused for unselected and
 * collar-only cards.
 */
package app.ui.adapters2;

import app.ui.binding.CardTextBinding2;
import app.ui.binding.DashboardCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lte.DispatchLambda;

import app.lte.onboarding.ClickListener;

import app.ui.common.ItemDiffCallback;

import app.ui.base.ScreenArgumentProvider;

import app.util3.CollectionsHelper;
import app.util3.ViewExtensionsKt;

import app.dratavel.AddPetViewHolder;
import app.dratavel.BaseCardViewHolder;
import app.dratavel.PetCardViewHolder;
import app.dratavel.PetDisplayUtilsKt;
import app.dratavel.PetItemViewHolder;
import app.dratavel.PetListElement;
import app.dratavel.ViewType;
import app.dratavel.ViewTypeItem;

import app.errors.Errors;
import app.errors.ViewTypeErrors;

import app.collarlist.CollarListElement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetType;

public final class PetConsumer extends ListAdapter {
  public final ClickListener listener;
  public final String addPetLabel;
  /**
   * Pet types that may be picked; the constructor fixes this to a one-element list holding DOG,
   * and bindPetHolder disables every card whose species is not among them.
   */
  public final List supportedPetTypes;

  /**
   * Assigning this field directly redraws nothing; go through setSelectedPet, which notifies the
   * rows that must change.
   */
  public PsModelPet selectedPet;

  /**
   * Captured before any stroke is overwritten, so cards can later go back to the layout's own
   * outline.
   */
  private ColorStateList defaultStrokeColor;
  private int defaultStrokeWidth;

  /**
   * Captures only while the stored color is null, so later cards, whose strokes this adapter has
   * already changed, cannot replace it; if a card reports a null color list, the next call
   * captures again, width included.
   */
  private void rememberDefaultStroke(MaterialCardView card) {
    if (this.defaultStrokeColor == null) {
      this.defaultStrokeColor = card.getStrokeColorStateList();
      this.defaultStrokeWidth = card.getStrokeWidth();
    }
  }

  public PetConsumer(
    Context context,
    ClickListener clickListener
  ) {
    super(new ItemDiffCallback());
    String addPetLabel = context.getString(R.string.add_pet_positive_button_desc);
    Intrinsics.checkNotNullExpressionValue(addPetLabel, "getString(...)");
    List<PsPetType> supportedPetTypes
      = CollectionsHelper.singletonList2(PsPetType.DOG);

    this.listener = clickListener;
    this.addPetLabel = addPetLabel;
    this.supportedPetTypes = supportedPetTypes;
  }

  /**
   * Puts every shown field back to its empty look, with the grey background, the profile
   * placeholder and a hidden indicator, so a recycled holder keeps nothing from its previous item.
   */
  public static void resetHolder(PetCardViewHolder viewHolder) {
    Context context = viewHolder.petName.getContext();
    viewHolder.petName.setText("");
    viewHolder.petType.setText("");
    Drawable imageBg = androidx.core.content.ContextCompat.getDrawable(context, R.color.disabled);
    viewHolder.imageBackground.setImageDrawable(imageBg);
    Drawable profileBg = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.profile_image_placeholder);
    viewHolder.imageProfile.setImageDrawable(profileBg);
    ViewExtensionsKt.hide(viewHolder.selectedIndicator, false, 0, 6);
  }

  public final void loadImage(ImageView imageView, String imageUrl, int placeholder) {
    Intrinsics.checkNotNullParameter(imageView, "imageView");
    ViewExtensionsKt.loadImage(imageView, imageUrl, true, placeholder, false, 0.0f, 248);
  }

  /** The name TaskRunnable kind 12 selects a pet by (after the list is submitted). */
  public final void accept(PsModelPet pet) {
    setSelectedPet(pet);
  }

  /**
   * Each row is found by scanning getCurrentList for a PetListElement whose pet equals the given
   * one; other element types never match. The old row is notified first so it redraws without the
   * highlight, then the new row redraws with it. For example, with the list [pet A, pet B, add
   * card], moving the selection from A to B notifies positions 0 and 1; selecting null notifies
   * only the old row.
   */
  public final void setSelectedPet(PsModelPet pet) {
    PsModelPet previousSelected = this.selectedPet;
    this.selectedPet = pet;

    int petPosition;
    if (previousSelected != null) {
      List<Object> current = getCurrentList();
      Iterator<Object> iterator = current.iterator();
      for (int i = 0; ; ++i) {
        if (iterator.hasNext()) {
          Object object = iterator.next();
          PetListElement pet2 = (object instanceof PetListElement) ? (PetListElement) object : null;
          PsModelPet data = pet2 != null ? pet2.getPet() : null;
          if (Intrinsics.areEqual(data, previousSelected)) {
            petPosition = i;
            break;
          }
        } else {
          petPosition = -1;
          break;
        }
      }
      notifyItemChanged(petPosition);
    }

    if (pet != null) {

      List<Object> current = getCurrentList();
      Iterator<Object> iterator = current.iterator();
      for (int i = 0; ; ++i) {
        if (iterator.hasNext()) {
          Object object = iterator.next();
          PetListElement pet2 = (object instanceof PetListElement) ? (PetListElement) object : null;
          PsModelPet data = pet2 != null ? pet2.getPet() : null;

          if (Intrinsics.areEqual(data, pet)) {
            petPosition = i;
            break;
          }
        } else {
          petPosition = -1;
          break;
        }
      }

      notifyItemChanged(petPosition);
    }
  }

  public final void bindPetHolder(PetCardViewHolder viewHolder, PsModelPet pet) {

    // Resetting first keeps leftover text and images from another pet off a recycled card while
    // the new images load.
    resetHolder(viewHolder);

    ViewExtensionsKt.hide(viewHolder.selectedIndicator, false, 0, 6);
    String name = pet.getProfile().getName();
    viewHolder.petName.setText(name);

    String imageUrl = pet.getProfile().getProfileImage();
    loadImage(viewHolder.imageProfile, imageUrl, R.drawable.profile_image_placeholder);

    ShapeableImageView imageBg = viewHolder.imageBackground;
    Intrinsics.checkNotNullParameter(imageBg, "petImageBackground");
    PsModelPetProfile profile = pet.getProfile();
    String backgroundUrl = profile != null ? profile.getProfileImageBackground() : null;
    loadImage(imageBg, backgroundUrl, R.color.disabled);

    // the background is loaded again with the dashboard placeholder
    PsModelPetProfile profile2 = pet.getProfile();
    String backgroundUrl2 = profile2 != null ? profile2.getProfileImageBackground() : null;
    loadImage(imageBg, backgroundUrl2, R.drawable.dashboard_pet_background);

    TextView applyText = viewHolder.petType;
    Context context = applyText.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    applyText.setText(PetDisplayUtilsKt.formatPetLabel(context, pet));

    MaterialCardView card = viewHolder.card;
    Intrinsics.checkNotNullParameter(card, "view");
    // Must run before either branch below sets a stroke color, or the first card bound could be
    // captured with the accent color as its default.
    rememberDefaultStroke(card);
    card.setFocusable(false);

    Context context2 =  card.getContext();
    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
    Resources resources = context2.getResources();
    // getDimension returns pixels as a float and the cast truncates, so 2.75 px becomes an
    // elevation of 2.
    int it = (int) resources.getDimension(R.dimen.dim_2);
    card.setElevation((float) it);

    // Unselected cards get the dim_7 width in the captured default color; the selected card gets
    // an accent-yellow stroke whose width is read from another dimension resource.
    if (!Intrinsics.areEqual(pet, this.selectedPet)) {
      Context context3 = card.getContext();
      Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
      Resources resources2 = context3.getResources();
      int it2 = (int) resources2.getDimension(R.dimen.dim_7);
      card.setStrokeWidth(it2);
      card.setStrokeColor(this.defaultStrokeColor);
    } else {
      Context context4 = card.getContext();
      Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
      Resources resources3 = context4.getResources();
      int it3 = (int) resources3.getDimension(2131166057);
      card.setStrokeWidth(it3);

      card.setStrokeColor(androidx.core.content.ContextCompat.getColor(card.getContext(), R.color.accentYellow));
    }

    // only pets whose species is among the supported pet types can be selected
    Iterable types = (Iterable) this.supportedPetTypes;
    // Collects the species of each supported type; the list is presized from the source, with 10
    // used when the source is not a Collection.
    ArrayList species = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(types, 10));
    for (PsPetType type : (Iterable<PsPetType>) types) {
      species.add(type.getSpecies());
    }
    // With only DOG supported, a pet of any other species gets a disabled card drawn at 40 percent
    // opacity.
    boolean isEnabled = species.contains(pet.getProfile().getPetType());
    card.setEnabled(isEnabled);
    card.setAlpha(isEnabled ? 1.0f : 0.4f);
  }

  @Override
  public final long getItemId(int position) {
    // The item's hashCode is the row id; each item must be a ViewTypeItem or the cast throws.
    int it = ((ViewTypeItem) getItem(position)).hashCode();
    return (long) it;
  }

  @Override
  public final int getItemViewType(int position) {
    // onCreateViewHolder compares this value against the PetItem, CollarItem and AddPet values to
    // choose a holder.
    int it = ((ViewTypeItem) getItem(position))
      .getViewType()
      .getValue();
    return (int) it;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    BaseCardViewHolder viewHolder = (BaseCardViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");

    // PetItemViewHolder is tested first because it is also accepted by bindPetHolder and
    // resetHolder, which take PetCardViewHolder; with the tests swapped, collar holders would fall
    // into the pet branch.
    if (viewHolder instanceof PetItemViewHolder) {

      PetItemViewHolder holder2 = (PetItemViewHolder) viewHolder;
      Object item = getItem(position);
      // An item that is not a CollarListElement leaves data null, so nothing is bound, yet the
      // click action below is still attached.
      CollarListElement data = (item instanceof CollarListElement) ? (CollarListElement) item : null;

      MaterialCardView card = holder2.card;
      if (data != null) {
        PsLteCollar collar = data.collar;

        if (collar != null) {
          PsModelPet pet = collar.getPet();

          if (pet != null) {
            bindPetHolder(holder2, pet);
          } else  {
            // Without a pet the card shows the formatted collar name, the profile placeholder for
            // an empty URL and no type label.
            resetHolder(holder2);

            ViewExtensionsKt.hide(holder2.selectedIndicator, false, 0, 6);

            String name = PsLteCollarKt.collarNameFormatted(collar);
            holder2.petName.setText(name);

            String imageUrl = "";
            loadImage(holder2.imageProfile, imageUrl, R.drawable.profile_image_placeholder);

            holder2.petType.setText("");

            // Collar-only cards go back to the captured default stroke color and width and stay
            // enabled at full opacity, since no species check applies to them.
            Intrinsics.checkNotNullParameter(card, "view");
            rememberDefaultStroke(card);
            card.setStrokeColor(this.defaultStrokeColor);
            card.setStrokeWidth(this.defaultStrokeWidth);
            card.setEnabled(true);
            card.setAlpha(1.0f);
          }
        }
      }

      // Attached even when nothing was bound; the action is built from this adapter and the
      // holder.
      ViewExtensionsKt.setClickAction(card, new DispatchLambda(5, this, holder2));

    } else if (viewHolder instanceof PetCardViewHolder) {

      PetCardViewHolder holder2 = (PetCardViewHolder) viewHolder;
      Object item = getItem(position);
      PetListElement data = (item instanceof PetListElement) ? (PetListElement) item : null;

      // A PetListElement without a pet leaves the holder as it was, while the click action is
      // still set.
      if (data != null) {
        PsModelPet pet = data.getPet();
        if (pet != null) {
          bindPetHolder(holder2, pet);
        }
      }

      DispatchLambda clickAction = new DispatchLambda(4, this, holder2);
      ViewExtensionsKt.setClickAction(holder2.card, clickAction);

    } else if (viewHolder instanceof AddPetViewHolder) {

      // The label read in the constructor doubles as the root view's content description.
      AddPetViewHolder holder2 = (AddPetViewHolder) viewHolder;
      TextView it = holder2.addPetLabel;
      String it2 = this.addPetLabel;
      it.setText(it2);
      View view = holder2.rootView;

      view.setContentDescription(it2);
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      view.setElevation((int) context.getResources().getDimension(R.dimen.dim_2));

      ViewExtensionsKt.setClickAction(
        view,
        new ScreenArgumentProvider(20, this)
      );
    } else {
      throw Errors.INSTANCE;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
    ViewGroup parent,
    int viewType
  ) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    BaseCardViewHolder holder;

    // PetItem builds a PetCardViewHolder and CollarItem a PetItemViewHolder, both over the same
    // dashboard card layout; AddPet uses the text card layout, and any other value throws
    // ViewTypeErrors.INSTANCE.
    if (viewType == ViewType.PetItem.getValue()) {

      LayoutInflater inflater = LayoutInflater.from((parent)
        .getContext());
      DashboardCardBinding view = DashboardCardBinding.inflate(inflater, parent);
      holder = new PetCardViewHolder(view);

    } else if (viewType == ViewType.CollarItem.getValue()) {

      LayoutInflater inflater = LayoutInflater.from((parent)
        .getContext());
      DashboardCardBinding view = DashboardCardBinding.inflate(inflater, parent);
      holder = new PetItemViewHolder(view);

    } else if (viewType == ViewType.AddPet.getValue()) {

      LayoutInflater inflater = LayoutInflater.from((parent)
        .getContext());
      CardTextBinding2 view = CardTextBinding2.inflate(inflater, parent);
      holder = new AddPetViewHolder(view);

    } else {
      throw ViewTypeErrors.INSTANCE;
    }
    return holder;
  }
}
