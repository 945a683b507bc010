/*
 * RecyclerView list adapter that renders typed items as pet cards, collar cards or add-pet cards,
 * chosen by each item's ViewType value. onCreateViewHolder picks the layout and holder class from
 * that value. onBindViewHolder then dispatches on the holder class, resets and fills the shared
 * card views, and attaches a click action. Pet cards are enabled and fully opaque only when the
 * pet's type matches a species in the filter list; other pet cards are dimmed. List diffing is
 * handled by the ItemDiffCallback given to the ListAdapter constructor.
 */
package gpsb.adapter;

import app.common.ClickAction;
import app.permission.ActionLambda;
import app.dratavel.AddPetViewHolder;
import app.dratavel.PetCardViewHolder;
import app.dratavel.PetDisplayUtilsKt;
import app.dratavel.PetItemViewHolder;
import app.dratavel.PetListElement;
import app.dratavel.ViewType;
import app.dratavel.ViewTypeItem;
import app.ui.binding.CardTextBinding2;
import app.ui.binding.DashboardCardBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.widget.NullChecks;
import app.util3.ViewExtensionsKt;

import java.util.Collection;


import androidx.core.content.ContextCompat;

import errors.InvalidHolderError;
import errors.InvalidViewTypeError;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarKt;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetType;

public class PetListAdapter extends ListAdapter {
    
    public final PetCardListener listener;
    public final String addPetLabel;
    /**
     * When non-null, a drawable resource shown in the selectedIndicator of every pet and collar
     * card; when null, that indicator is hidden.
     */
    public final Integer placeholderImage;
    /**
     * Pet types whose species make a pet card selectable; an empty list disables every pet card.
     */
    public final List<PsPetType> speciesFilter;
    /**
     * Created once from the constructor's context and reused by every onCreateViewHolder call.
     */
    public final LayoutInflater inflater;

    public PetListAdapter(Context context, PetCardListener listener, String addPetLabel, Integer placeholderImage, List<PsPetType> filter) {
        super(new ItemDiffCallback());
        this.listener = listener;
        this.addPetLabel = addPetLabel;
        this.placeholderImage = placeholderImage;
        this.speciesFilter = filter;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Puts a recycled holder back to empty text, default images and a hidden indicator, so none of
     * the previous item's data remains before new values are bound.
     */
    public static void resetViewHolder(PetCardViewHolder holderWrapper) {
        Context context = holderWrapper.petName.getContext();

        holderWrapper.petName.setText("");
        holderWrapper.petType.setText("");
        Drawable drawable = ContextCompat.getDrawable(context, 2131099724);
        ImageView imageBackground = holderWrapper.imageBackground;
        imageBackground.setImageDrawable(drawable);
        Drawable drawable2 = ContextCompat.getDrawable(context, 2131231115);
        holderWrapper.imageProfile.setImageDrawable(drawable2);

        ViewExtensionsKt.hide(holderWrapper.selectedIndicator, false, 0, 6);
    }

    /**
     * Empty hook that subclasses can override to adjust the add-pet card; here it only checks that
     * the view is non-null.
     */
    public void bindAddPetCard(CardView cardView) {
        NullChecks.checkParameter(cardView, "view");
    }

    public void bindPetBackground(ImageView imageView, PsModelPet pet) {
        String profileImageBackground;
        NullChecks.checkParameter(imageView, "petImageBackground");
        PsModelPetProfile profile = pet.getProfile();
        // A pet without a profile passes null as the image address, together with the same default
        // drawable that resetViewHolder sets.
        if (profile != null) {
            profileImageBackground = profile.getProfileImageBackground();
        } else {
            profileImageBackground = null;
        }
        loadProfileImage(imageView, profileImageBackground, 2131099724);
    }
    
    public final void loadProfileImage(ImageView imageView, String petProfileImageBackground, int cardDrawable) {
        NullChecks.checkParameter(imageView, "imageView");
        ViewExtensionsKt.loadImage(imageView, petProfileImageBackground, true, cardDrawable, false, 0.0f, 248);
    }

    public final void bindPetHolder(PetCardViewHolder petViewHolder, PsModelPet pet) {
        MaterialCardView card;
        resetViewHolder(petViewHolder);
        // resetViewHolder has just hidden the indicator; it is shown again, with the placeholder
        // drawable, only when placeholderImage is set.
        boolean bVar = this.placeholderImage != null;
        ImageView imageView = petViewHolder.selectedIndicator;
        if (bVar) {
            int intValue = this.placeholderImage.intValue();
            ViewExtensionsKt.show(imageView, false);
            imageView.setImageResource(intValue);
        }
        if (!bVar) {
            ViewExtensionsKt.hide(imageView, false, 0, 6);
        }
        String name = pet.getProfile().getName();
        petViewHolder.petName.setText(name);
        String profileImage = pet.getProfile().getProfileImage();
        loadProfileImage(petViewHolder.imageProfile, profileImage, 2131231115);
        bindPetBackground(petViewHolder.imageBackground, pet);
        TextView textView = petViewHolder.petType;
        Context context = textView.getContext();
        NullChecks.checkValue(context, "getContext(...)");
        textView.setText(PetDisplayUtilsKt.formatPetLabel(context, pet));
        card = petViewHolder.card;
        // This subclass hook runs before the enabled state and alpha are set below, so those two
        // values override anything it sets on the card.
        onBindPetCard(card, pet);
        Iterable iterable = this.speciesFilter;
        ArrayList arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        Iterator<PsPetType> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            PsPetType next = iterator.next();
            arrayList.add(next.getSpecies());
        }
        // Example: with a filter mapping to two species, a pet whose type equals either gets an
        // enabled card at alpha 1.0. Any other type gets a disabled card at alpha 0.4, and Android
        // does not deliver clicks to a disabled view.
        boolean contains = arrayList.contains(pet.getProfile().getPetType());
        card.setEnabled(contains);
        float f = 0.4f;
        if (contains) {
            f = 1.0f;
        }
        card.setAlpha(f);
    }

    public void onBindPetCard(MaterialCardView view, PsModelPet pet) {
        NullChecks.checkParameter(view, "view");
    }

    @Override
    public final long getItemId(int position) {
        // The item's hashCode serves as its id, so items with equal hashCodes share an id, and an
        // item's id changes whenever its hashCode does.
        return ((ViewTypeItem) getItem(position)).hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // The value must be one of the ViewType values handled by onCreateViewHolder, or
        // view-holder creation throws InvalidViewTypeError.
        return ((ViewTypeItem) getItem(position)).getViewType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PsGpsbPetCollar collar;
        NullChecks.checkParameter(viewHolder, "holder");
        // PetItemViewHolder is tested first. It is passed to methods that take PetCardViewHolder,
        // so it is a subtype, and the PetCardViewHolder branch would also match it.
        boolean z2 = viewHolder instanceof PetItemViewHolder;
        if (z2) {
            PetItemViewHolder itemViewHolder = (PetItemViewHolder) viewHolder;
            Object item = getItem(position);
            PsGpsbPetCollarAdapterElement adapterElem = item instanceof PsGpsbPetCollarAdapterElement ? (PsGpsbPetCollarAdapterElement) item : null;
            MaterialCardView card = itemViewHolder.card;
            // If the item is not a collar element, or its collar is null, no view is rebound and
            // only the click action below is attached.
            if (adapterElem != null && (collar = adapterElem.getCollar()) != null) {
                PsModelPet collarPet = collar.getPet();
                if (collarPet != null) {
                    bindPetHolder(itemViewHolder, collarPet);
                } else {
                    // A collar with no pet shows its formatted name, an empty image address and
                    // empty type text. Its card is always enabled at full opacity, whatever the
                    // species filter holds.
                    resetViewHolder(itemViewHolder);
                    ImageView imageView = itemViewHolder.selectedIndicator;
                    boolean toShow = placeholderImage != null;
                    if (toShow) {
                        int drawableId = placeholderImage.intValue();
                        ViewExtensionsKt.show(imageView, false);
                        imageView.setImageResource(drawableId);
                    }
                    if (!toShow) {
                        ViewExtensionsKt.hide(imageView, false, 0, 6);
                    }
                    String str = PsGpsbPetCollarKt.collarNameFormatted(collar);
                    itemViewHolder.petName.setText(str);
                    loadProfileImage(itemViewHolder.imageProfile, "", 2131231115);
                    itemViewHolder.petType.setText("");
                    NullChecks.checkParameter(card, "view");
                    card.setEnabled(true);
                    card.setAlpha(1.0f);
                }
            }
            // Attached on every bind, including when nothing was bound above.
            ViewExtensionsKt.setOnClick(card, new ActionLambda(19, itemViewHolder, this));
        } else if (viewHolder instanceof PetCardViewHolder) {
            PetCardViewHolder holder = (PetCardViewHolder) viewHolder;
            Object item = this.getItem(position);
            PetListElement petListElem = null;
            if (item instanceof PetListElement) {
                petListElem = (PetListElement) item;
            }

            if (petListElem != null) {
                PsModelPet pet = petListElem.getPet();
                // A pet element whose pet is null leaves the card views as they were, but still
                // attaches the click action.
                if (pet != null) {
                    this.bindPetHolder(holder, pet);
                }
            }

            ViewExtensionsKt.setOnClick(holder.card, new ActionLambda(18, holder, this));
        } else {
            // Any holder class other than the three built in onCreateViewHolder is rejected.
            if (!(viewHolder instanceof AddPetViewHolder)) {
                throw InvalidHolderError.INSTANCE;
            }
            AddPetViewHolder holder = (AddPetViewHolder) viewHolder;
            holder.addPetLabel.setText(this.addPetLabel);
            CardView cardView = holder.rootView;
            String str = this.addPetLabel;
            // The label also serves as the card's content description for accessibility services.
            cardView.setContentDescription(str);
            bindAddPetCard(cardView);
            ViewExtensionsKt.setOnClick(cardView, new ClickAction(21, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        boolean isPetItem = true;
        // PetItem values get a PetCardViewHolder and CollarItem values get a PetItemViewHolder.
        // Both wrap the same avatar card binding, and the holder class then selects the bind path
        // in onBindViewHolder.
        if (viewType != ViewType.PetItem.getValue()) {
            isPetItem = false;
        }
        if (isPetItem) {
            DashboardCardBinding binding = DashboardCardBinding.inflateWithAvatar(this.inflater, parent);
            PetCardViewHolder viewHolder2;
            viewHolder2 = new PetCardViewHolder(binding);
            return viewHolder2;
        } else if (viewType == ViewType.CollarItem.getValue()) {
            DashboardCardBinding binding = DashboardCardBinding.inflateWithAvatar(this.inflater, parent);
            PetItemViewHolder viewHolder3;
            viewHolder3 = new PetItemViewHolder(binding);
            return viewHolder3;
        } else if (viewType == ViewType.AddPet.getValue()) {
            CardTextBinding2 binding = CardTextBinding2.inflate(this.inflater, parent);
            AddPetViewHolder viewHolder4;
            viewHolder4 = new AddPetViewHolder(binding);
            return viewHolder4;
        } else {
            throw InvalidViewTypeError.INSTANCE;
        }
    }
}
