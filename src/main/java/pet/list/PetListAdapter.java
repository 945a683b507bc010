/*
 * Backs a RecyclerView of pet cards whose items are SelectCollarsViewData, each pairing a
 * PetListElement with a selected flag. onCreateViewHolder inflates a profile card into a
 * PetViewHolder with a DispatchingLambda bound to this adapter. onBindViewHolder fills the name,
 * both images and the breed text, subscribes a card click and styles the card by selection.
 * getItemId folds pet id, view type, name, image fields and selection into one string and hashes
 * it. Rows arrive through setItems and are diffed by ItemDiffCallback.
 */
package pet.list;

import app.ui.base.ScreenArgumentProvider;

import app.zallelia.velnonix.DispatchingLambda;
import app.dratavel.BaseCardViewHolder;
import app.dratavel.PetCardViewHolder;
import app.dratavel.PetDisplayUtilsKt;
import app.dratavel.PetListElement;
import app.ui.binding.DashboardCardBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.widget.NullChecks;
import app.util3.ViewExtensionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import collar.support.SelectCollarsViewData;

import com.google.android.material.card.MaterialCardView;

import common.Errors;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

public final class PetListAdapter extends ListAdapter {

    /** The screen the rows report taps to (DispatchingLambda kind 14 reads it as the collar selection screen). */
    public interface Listener {
    }

    /**
     * Checked non-null in the constructor, so it is set for the adapter's whole life.
     */
    public final Listener listener;

    public PetListAdapter(Listener petListCallbacks) {
        super(new ItemDiffCallback());
        NullChecks.checkParameter(petListCallbacks, "listener");
        this.listener = petListCallbacks;
    }

    // Id built from the pet's identity, its displayed data and the selection state.
    @Override
    public final long getItemId(int position) {
        SelectCollarsViewData selectCollarsViewData = (SelectCollarsViewData) getItem(position);
        PsModelPet pet = selectCollarsViewData.petAdapterElement.getPet();
        // Declared up front and stays null unless both pet and profile exist; it is only filled in
        // at the last step.
        String profileImageBackground = null;
        String petId;
        if (pet != null) {
            petId = pet.getPetId();
        } else {
            petId = null;
        }
        // Each missing field contributes "0". For example, a null pet id with a view type value
        // printing as 2 gives "02".
        String idAndType = String.valueOf(petId != null ? petId.hashCode() : 0) + selectCollarsViewData.petAdapterElement.getViewType().getValue();
        PsModelPetProfile profile;
        String name;
        if (pet != null && (profile = pet.getProfile()) != null) {
            name = profile.getName();
        } else {
            name = null;
        }
        String withName = idAndType + (name != null ? name.hashCode() : 0);
        PsModelPetProfile profile2;
        String profileImage;
        if (pet != null && (profile2 = pet.getProfile()) != null) {
            profileImage = profile2.getProfileImage();
        } else {
            profileImage = null;
        }
        String withImage = withName + (profileImage != null ? profileImage.hashCode() : 0);
        if (pet != null) {
            PsModelPetProfile profile3 = pet.getProfile();
            if (profile3 != null) {
                profileImageBackground = profile3.getProfileImageBackground();
            }
        }
        String withBackground = withImage + (profileImageBackground != null ? profileImageBackground.hashCode() : 0);
        // The selected flag is appended as "true" or "false", so "02" becomes "02true" before
        // hashing, and toggling selection changes the id. The int hash is widened to long, so
        // different strings can still collide.
        return (withBackground + selectCollarsViewData.selected).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseCardViewHolder baseCardViewHolder = (BaseCardViewHolder) viewHolder;
        NullChecks.checkParameter(baseCardViewHolder, "holder");
        // onCreateViewHolder only creates PetViewHolder, so any other holder type throws
        // Errors.UNREACHABLE.
        if (!(baseCardViewHolder instanceof PetViewHolder)) {
            throw Errors.UNREACHABLE;
        }
        PetCardViewHolder petCardViewHolder = (PetViewHolder) baseCardViewHolder;
        Object item = getItem(position);
        NullChecks.checkValue(item, "getItem(...)");
        SelectCollarsViewData selectCollarsViewData = (SelectCollarsViewData) item;
        // The click handler, a ScreenArgumentProvider of kind 13 wrapping the holder, is
        // subscribed on every bind, including binds of recycled holders.
        ScreenArgumentProvider clickAction = new ScreenArgumentProvider(13, petCardViewHolder);
        MaterialCardView root = petCardViewHolder.card;
        ViewExtensionsKt.subscribeThrottledClicks(root, clickAction);
        PetListElement petListElement = selectCollarsViewData.petAdapterElement;
        PsModelPet pet = petListElement.getPet();
        String emptyText = "";
        PsModelPetProfile profile;
        String name;
        // If the pet, profile or name is missing, the element's tag is shown instead, and empty
        // text if the tag is null too.
        if (pet == null || (profile = pet.getProfile()) == null || (name = profile.getName()) == null) {
            name = petListElement.getTag();
            if (name == null) {
                name = "";
            }
        }
        petCardViewHolder.petName.setText(name);
        PsModelPet displayedPet = petListElement.getPet();
        String formatFirstBreed = null;
        PsModelPetProfile backgroundProfile;
        String profileImageBackground;
        if (displayedPet != null && (backgroundProfile = displayedPet.getProfile()) != null) {
            profileImageBackground = backgroundProfile.getProfileImageBackground();
        } else {
            profileImageBackground = null;
        }
        // The background and profile images load the same way, each with its own drawable resource
        // id, and a null path is passed straight to loadImageWithGlide.
        ViewExtensionsKt.loadImageWithGlide(petCardViewHolder.imageBackground, profileImageBackground, true, 2131231307, false, 0.0f, 248);
        PsModelPetProfile imageProfile;
        String profileImage;
        if (displayedPet != null && (imageProfile = displayedPet.getProfile()) != null) {
            profileImage = imageProfile.getProfileImage();
        } else {
            profileImage = null;
        }
        ViewExtensionsKt.loadImageWithGlide(petCardViewHolder.imageProfile, profileImage, true, 2131231115, false, 0.0f, 248);
        if (displayedPet != null) {
            formatFirstBreed = PetDisplayUtilsKt.formatFirstBreed(displayedPet);
        }
        // The breed line is empty when there is no pet or formatFirstBreed returns null.
        petCardViewHolder.petType.setText(formatFirstBreed != null ? formatFirstBreed : emptyText);
        // The selected indicator is faded out on every bind, and selection is shown only through
        // styleCard with the selected flag.
        ViewExtensionsKt.fadeOutWithOptions(petCardViewHolder.selectedIndicator, false, 0, 6);
        ViewExtensionsKt.styleCard(root, selectCollarsViewData.selected, 2131166051);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        NullChecks.checkValue(from, "from(...)");
        // viewType is ignored, so every row uses the profile card layout, and each holder gets a
        // new DispatchingLambda of kind 14 wrapping this adapter.
        return new PetViewHolder(DashboardCardBinding.inflateProfile(from, viewGroup), new DispatchingLambda(14, this));
    }

    /** Shows the given rows (the collar selection's list), diffed against the current ones. */
    public final void setItems(java.util.List items) {
        submitList(items);
    }
}
