/*
 * RecyclerView adapter that shows pets as cards, with any null entry in the list shown as an
 * add-pet card instead. getItemViewType picks the card kind from whether the entry is null,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. A pet card is
 * first reset to placeholders, then filled with name, images and subtitle, then enabled or
 * disabled by species, and finally styled by bindPetItem. The host listener is read on every bind
 * for its pet list and its selected pets, so those lists decide the status each card shows.
 */
package app.pets;

import kotlin.jvm.internal.Intrinsics;

import app.binding.DispatchLambda;
import app.rensatix.actions.ProductSyncLambda;
import app.dratavel.AddPetViewHolder;
import app.dratavel.BaseCardViewHolder;
import app.dratavel.PetCardViewHolder;
import app.dratavel.ViewType;
import app.ui.binding.CardTextBinding2;
import app.ui.binding.DashboardCardBinding;
import app.util3.ViewExtensionsKt;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import strings.StringChecks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetTag;
import net.rensatix.platform.data.models.pet.PsPetTagKt;
import net.rensatix.platform.data.models.pet.PsPetType;

public final class PetListAdapter extends RecyclerView.Adapter {

   /**
    * Set as the add-pet card's content description.
    */
   public final String headerDescription;

   /**
    * Text of the add-pet card's label.
    */
   public final String headerTitle;

   public final Context context;
   public final List pets;
   public final PetListListener listener;
   /**
    * Entries are cast to PsPetType when a pet card is bound. A null list turns the species check
    * off.
    */
   public final ArrayList selectedPets;
   /**
    * When true, the card subtitle is the pet tag's access key. Otherwise it is the pet type joined
    * with the first breed.
    */
   public final boolean useAccessKey;
   /**
    * Set to true in the constructor. bindPetItem makes cards clickable and shows the indicator
    * only while this flag holds.
    */
   public final boolean addEnabled;
   public final boolean multiSelect;
   /**
    * Drawable resources for the card indicator. bindPetItem uses fenceStatusIcon for a selected
    * pet, lostStatusIcon for a pet found in the host's pet list, and defaultStatusIcon otherwise.
    */
   public final int defaultStatusIcon;
   public final int lostStatusIcon;
   public final int fenceStatusIcon;

   /**
    * petList and listener must be non-null; the other arguments are stored unchecked. The list is
    * stored by reference, so later changes to it are what getItemCount and binding see.
    */
   public PetListAdapter(ArrayList petList, Context context, PetListListener listener, ArrayList selected, boolean multiSelect, boolean useAccessKey, String header, String headerDesc, int defaultIcon, int lostIcon, int fenceIcon) {
      super();
      Intrinsics.checkNotNullParameter(petList, "petList");
      Intrinsics.checkNotNullParameter(listener, "listener");
      pets = petList;
      this.context = context;
      this.listener = listener;
      selectedPets = selected;
      addEnabled = true;
      this.multiSelect = multiSelect;
      this.useAccessKey = useAccessKey;
      headerTitle = header;
      headerDescription = headerDesc;
      defaultStatusIcon = defaultIcon;
      lostStatusIcon = lostIcon;
      fenceStatusIcon = fenceIcon;
   }

   /**
    * Adds details after pet with a " - " separator, but only when pet is non-empty. Example: ("",
    * "Dog") gives "Dog", and ("Dog", "Labrador") gives "Dog - Labrador".
    */
   public static String joinPetDetails(String pet, String details) {
      pet = String.format("%1$s%2$s", Arrays.copyOf(new Object[]{pet, !StringChecks.isNullOrEmpty(pet) ? String.format(Locale.getDefault(), " - %s", Arrays.copyOf(new Object[]{details}, 1)) : details}, 2));
      return pet;
   }

   /**
    * Sets the card's accessibility text to the pet's name, a period and a space, then the status.
    */
   public static void setCardDescription(PetCardViewHolder holder, PsModelPet pet, String statusName) {
      holder.card.setContentDescription(String.format("%s. %s", Arrays.copyOf(new Object[]{pet.getProfile().getName(), statusName}, 2)));
   }

   /**
    * Applies status and enabled styling to a pet card. selected wins over inFence: when both are
    * true, the card gets fenceStatusIcon and the selected description. Disabled cards drop to 40%
    * opacity and stop taking clicks.
    */
   public final void bindPetItem(PetCardViewHolder holder, PsModelPet pet, boolean inFence, boolean enabled, boolean selected) {
      String string;
      Context myContext = context;
      if (selected) {
         holder.selectedIndicator.setImageResource(fenceStatusIcon);
         string = myContext.getString(2131952490);
         Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
         setCardDescription(holder, pet, string);
      } else if (inFence) {
         holder.selectedIndicator.setImageResource(lostStatusIcon);
         string = myContext.getString(2131952538);
         Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
         setCardDescription(holder, pet, string);
      } else {
         holder.selectedIndicator.setImageResource(defaultStatusIcon);
         string = myContext.getString(2131952556);
         Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
         setCardDescription(holder, pet, string);
      }
      holder.card.setEnabled(enabled);
      MaterialCardView materialCardView = holder.card;
      if (enabled) {
         materialCardView.setAlpha(1.0f);
      } else {
         materialCardView.setAlpha(0.4f);
      }
      ImageView imageView = holder.selectedIndicator;
      // The indicator's selected flag follows inFence, not the selected argument, and the
      // multi-select stroke below reads this flag.
      imageView.setSelected(inFence);
      materialCardView.setClickable(addEnabled && enabled);
      // The stroke is reset to the unselected colour first, so a reused card never keeps an
      // earlier highlight.
      updateCardStroke(holder, false);
      if (addEnabled) {
         // In multi-select mode the indicator fades out and the border shows the state. In
         // single-select mode the indicator fades in.
         if (multiSelect) {
            ViewExtensionsKt.fadeOutWithOptions(imageView, false, 0, 6);
            updateCardStroke(holder, imageView.isSelected());
         } else {
            ViewExtensionsKt.fadeInWithDefaults(imageView, false, false, 2);
         }
      } else {
         ViewExtensionsKt.fadeOutWithOptions(imageView, false, 0, 6);
      }
   }

   @Override
   public final int getItemCount() {
      return pets.size();
   }

   @Override
   public final long getItemId(int pet) {
      Object petObject = pets.get(pet);
      if (petObject != null) {
         return (long) petObject.hashCode();
      }
      return 0;
   }

   @Override
   public final int getItemViewType(int position) {
      // A null entry marks the add-pet slot. getItemViewType and onCreateViewHolder must agree on
      // these values.
      return ((PsModelPet) pets.get(position)) != null ? ViewType.PetItem.getValue() : ViewType.AddPet.getValue();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pet) {
      PetCardViewHolder petHolder;
      // The holder is cast to BaseCardViewHolder first, so any other holder type fails here.
      BaseCardViewHolder viewHolder = (BaseCardViewHolder) holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      if (viewHolder instanceof PetCardViewHolder) {
         petHolder = (PetCardViewHolder) viewHolder;
      } else {
         petHolder = null;
      }
      if (petHolder != null) {
         PsModelPet pet2 = (PsModelPet) pets.get(pet);
         // A null entry reaching a pet-card holder is left unbound.
         if (pet2 != null) {
            PetCardViewHolder petCard = petHolder;
            // Text, images, indicator and description are reset before filling because holders are
            // reused. Without this, a reused card would show the previous pet until the new values
            // arrive.
            String buttonValue = "";
            petCard.petName.setText("");
            petCard.petType.setText("");
            Context context = this.context;

            Drawable bodyImage = ContextCompat.getDrawable(context, 2131099724);
            petCard.imageBackground.setImageDrawable(bodyImage);
            bodyImage = ContextCompat.getDrawable(context, 2131231115);
            petCard.imageProfile.setImageDrawable(bodyImage);
            petCard.selectedIndicator.setImageResource(defaultStatusIcon);
            String statusString = context.getString(2131952556);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
            setCardDescription(petCard, pet2, statusString);
            // a pet is enabled only if its species is among the allowed pet types (when such a list is given)
            Iterable filteredSpecies = selectedPets;
            boolean buttonEnabled = true;
            if (filteredSpecies != null) {
               PsPetType matchingType = null;
               Iterator it = filteredSpecies.iterator();
               while (it.hasNext()) {
                  PsPetType petType = (PsPetType) it.next();
                  if (Intrinsics.areEqual(petType.getSpecies(), pet2.getProfile().getPetType())) {
                     matchingType = petType;
                     break;
                  }
               }
               if (matchingType == null) {
                  buttonEnabled = false;
               }
            }
            petCard.petName.setText(pet2.getProfile().getName());
            // The same drawables set above are passed again along with each image to load.
            ViewExtensionsKt.loadImageWithGlide(petCard.imageProfile, pet2.getProfile().getProfileImage(), true, 2131231115, false, 0.0f, 248);
            ViewExtensionsKt.loadImageWithGlide(petCard.imageBackground, pet2.getProfile().getProfileImageBackground(), true, 2131099724, false, 0.0f, 248);
            if (useAccessKey) {
               PsPetTag petTag = PsPetTagKt.getPetTag(pet2);
               if (petTag != null) {
                  // Without a pet tag the subtitle stays empty.
                  buttonValue = petTag.getAccessKey().new Entry(context).toString();
               }
            } else {
               // An empty pet type skips the type part, and the first breed, if any, is joined
               // after it. Example: type text "Dog" and breed "Labrador" give "Dog - Labrador"; no
               // type with breed "Labrador" gives "Labrador".
               if (pet2.getProfile().getPetType().length() > 0) {
                  PsPetType.Companion companion = PsPetType.Companion;
                  PsPetType petType2 = companion.getPetType(pet2.getProfile().getPetType());
                  buttonValue = joinPetDetails(buttonValue, String.valueOf(petType2 != null ? petType2.new Entry(context) : null));
               }
               ArrayList breed = pet2.getProfile().getBreed();
               if (!(breed.size() > 0)) {
                  // An empty breed list is treated the same as no breed.
                  breed = null;
               }
               if (breed != null) {
                  Object object = breed.get(0);
                  Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                  buttonValue = joinPetDetails(buttonValue, (String) object);
               }
            }
            petCard.petType.setText(buttonValue);
            // Clicks reach this handler through subscribeThrottledClicks. The handler is given the
            // enabled flag, the adapter, the pet and the holder.
            ProductSyncLambda clickListener = new ProductSyncLambda(buttonEnabled, this, pet2, petHolder);
            MaterialCardView materialCardView = petHolder.card;
            ViewExtensionsKt.subscribeThrottledClicks(materialCardView, clickListener);
            // True when the host's pet list holds a pet with the same id. It is passed as inFence,
            // which picks lostStatusIcon.
            boolean containsAnyPet = false;
            // getPets must not return null, because isEmpty is called on its result directly.
            ArrayList items = this.listener.getPets();
            if (!items.isEmpty()) {
               Iterator it = items.iterator();
               while (it.hasNext()) {
                  if (Intrinsics.areEqual(((PsModelPet) it.next()).getPetId(), pet2.getPetId())) {
                     containsAnyPet = true;
                     break;
                  }
               }
            }
            // isPetSelected does a linear search by id over the host's selected pets, so each bind
            // scans both host lists.
            bindPetItem(petCard, pet2, containsAnyPet, buttonEnabled, isPetSelected(pet2));
         }
      } else {
         // Add-pet card: the label comes from headerTitle, the content description from
         // headerDescription, and throttled clicks go to DispatchLambda, built with the constant
         // 14 and this adapter.
         AddPetViewHolder addHolder;
         if (viewHolder instanceof AddPetViewHolder) {
            addHolder = (AddPetViewHolder) viewHolder;
         } else {
            addHolder = null;
         }
         if (addHolder != null) {
            AddPetViewHolder petName = addHolder;
            String addPetLabel = headerTitle;
            petName.addPetLabel.setText(addPetLabel);
            String addPetLabel2 = headerDescription;
            View addPetLabel3 = petName.rootView;
            addPetLabel3.setContentDescription(addPetLabel2);
            ViewExtensionsKt.subscribeThrottledClicks(addPetLabel3, new DispatchLambda(14, this));
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pet) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(context);
      // Any view type other than PetItem produces an add-pet holder.
      if (pet == ViewType.PetItem.getValue()) {
         return new PetCardViewHolder(DashboardCardBinding.inflateProfile(inflater, parent));
      } else {
         return new AddPetViewHolder(CardTextBinding2.inflate(inflater, parent));
      }
   }

   /**
    * Matches by pet id, not by object identity. An empty collection returns false without
    * iterating.
    */
   public final boolean isPetSelected(PsModelPet pet) {
      boolean found;
      Iterable someList = (Iterable) listener.getSelectedPets();
      if (someList instanceof Collection && ((Collection)someList).isEmpty()) {
         found = false;
      } else {
         found = false;
         Iterator it = someList.iterator();
         while (it.hasNext()) {
            if (Intrinsics.areEqual(((PsModelPet)it.next()).getPetId(), pet.getPetId())) {
               found = true;
               break;
            }
         }
      }
      return found;
   }

   /**
    * The stroke width is always 2dp converted for the context; only the colour changes with
    * isSelected.
    */
   public final void updateCardStroke(PetCardViewHolder holder, boolean isSelected) {
      holder.card.setStrokeWidth(app.ui.widget.Intrinsics.dpToPx(2.0f, context));
      MaterialCardView materialCardView = holder.card;
      if (isSelected) {
         materialCardView.setStrokeColor(ResourcesCompat.getColor(context.getResources(), 2131099752, null));
      } else {
         materialCardView.setStrokeColor(ResourcesCompat.getColor(context.getResources(), 2131099783, null));
      }
   }
}
