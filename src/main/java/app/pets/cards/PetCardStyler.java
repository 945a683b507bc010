/*
 * Specialises PetListAdapter for a list whose cards show selection with a stroke. The constructor
 * passes the context, the listener, a string resource, null and a list holding only PsPetType.CAT
 * to the base class. The overrides then set the add-pet card's elevation, load each pet's
 * background image, and set each pet card's elevation and stroke. Stroke width and colour depend
 * on whether the pet is in selectedPets, which starts empty.
 */
package app.pets.cards;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import compat.ColorCompat;

import gpsb.adapter.PetCardListener;

import com.google.android.material.card.MaterialCardView;

import app.collections.CollectionHelper;

import app.util3.CommonUtils;
import app.util3.ViewExtensionsKt;

import gpsb.adapter.PetListAdapter;

import java.util.ArrayList;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetType;

public final class PetCardStyler extends PetListAdapter {

    /**
     * Membership is tested with CollectionHelper.contains when a card binds, so cards pick up
     * changes to this list only when they are bound again.
     */
    public final ArrayList selectedPets;

    public PetCardStyler(Context context, PetCardListener addPetListener) {
        super(context, addPetListener, context.getString(2131952669), null, CommonUtils.singletonList(PsPetType.CAT));
        this.selectedPets = new ArrayList();
    }

    @Override
    public final void bindAddPetCard(CardView view) {
        Context context = view.getContext();
        view.setElevation(ViewExtensionsKt.dimenToPixels(context, R.dimen.default_card_elevation));
    }

    @Override
    public final void bindPetBackground(ImageView petImageBackground, PsModelPet pet) {
        // The base class binds first; then the profile's background image, or null when the pet
        // has no profile, is loaded together with a drawable resource.
        super.bindPetBackground(petImageBackground, pet);
        PsModelPetProfile pmpf = pet.getProfile();
        this.loadProfileImage(petImageBackground, pmpf != null ? pmpf.getProfileImageBackground() : null, R.drawable.scoopy_headcup_80x1);
    }

    @Override
    public final void onBindPetCard(MaterialCardView view, PsModelPet pet) {
        view.setFocusable(false);

        Context context = view.getContext();
        // The dimension is truncated to whole pixels before being used as elevation.
        float elevation = (int) context.getResources().getDimension(R.dimen.default_card_elevation);
        view.setElevation(elevation);
        // Unselected cards get the default stroke width and the background-colour stroke; selected
        // cards get the selected width and the primary button colour.
        if (!CollectionHelper.contains(this.selectedPets, pet)) {
            Context context1 = view.getContext();
            int strokeWidth = (int) context1.getResources().getDimension(R.dimen.catListDefaultStrokeWidth);
            view.setStrokeWidth(strokeWidth);
            view.setStrokeColor(ColorCompat.getColor(view.getContext(), R.color.view_extensions_background_color));
        } else {
            Context context1 = view.getContext();
            int strokeWidth1 = (int) context1.getResources().getDimension(R.dimen.catListSelectedStrokeWidth);
            view.setStrokeWidth(strokeWidth1);
            view.setStrokeColor(ColorCompat.getColor(view.getContext(), R.color.button_primary_default));
        }
    }

}
