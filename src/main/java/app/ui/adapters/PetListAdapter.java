/*
 * Shows a selectable list of pets for AddPetsFragment, using PetViewHolder rows inflated from the
 * profile variant of DashboardCardBinding. Binding fills the name, the profile and background
 * images, and a type-and-breed line. A row is marked selected when the fragment's selectedPets
 * contains that pet. The selector gets a SelectionClickListener carrying this adapter and the row
 * position, so selection state is held by the fragment and this adapter only reads it when a row
 * binds.
 */
package app.ui.adapters;

import app.selretra.onboarding.AddPetsFragment;

import app.ui.binding.DashboardCardBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.shape.CornerTreatment;
import app.util3.ViewExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;

import strings.StringChecks;

import app.pets.list.SelectionClickListener;

public final class PetListAdapter extends RecyclerView.Adapter {
    public final AddPetsFragment fragment;
    public final List pets;
    public final Context context;

    /**
     * The list and the fragment are both checked non-null. The list is kept by reference, and its
     * size drives getItemCount.
     */
    public PetListAdapter(ArrayList arrayList, FragmentActivity context, AddPetsFragment addPetsFragment) {
        Intrinsics.checkNotNullParameter(arrayList, "petList");
        Intrinsics.checkNotNullParameter(addPetsFragment, "fragment");
        this.pets = arrayList;
        this.context = context;
        this.fragment = addPetsFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.pets.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, int i) {
        PetViewHolder petViewHolder = (PetViewHolder) _holder;
        Intrinsics.checkNotNullParameter(petViewHolder, "holder");
        PsModelPet psModelPet = (PsModelPet) this.pets.get(i);
        String name = psModelPet.getProfile().getName();
        petViewHolder.name.setText(name);
        String profileImage = psModelPet.getProfile().getProfileImage();
        // The profile image is loaded through the shared Glide helper from the pet's profile image
        // string.
        ViewExtensionsKt.loadImageWithGlide$default(petViewHolder.profileImage, profileImage, false, 0, false, 0.0f, 254);
        ShapeableImageView shapeableImageView2 = petViewHolder.background;
        // Starting from the background's current shape model keeps its right-hand corners. Only
        // the top-left and bottom-left corners are replaced, with size 20 and the CornerTreatment
        // returned by d_2.e(0).
        ShapeAppearanceModel.Builder builder = shapeableImageView2.getShapeAppearanceModel().toBuilder();
        CornerTreatment corner = com.bumptech.glide.d_2.e(0);
        builder.setTopLeftCorner(corner);
        builder.setTopLeftCornerSize(20.0f);
        CornerTreatment corner2 = com.bumptech.glide.d_2.e(0);
        builder.setBottomLeftCorner(corner2);
        builder.setBottomLeftCornerSize(20.0f);
        shapeableImageView2.setShapeAppearanceModel(builder.build());
        ShapeableImageView shapeableImageView3 = petViewHolder.background;
        String profileImageBackground = psModelPet.getProfile().getProfileImageBackground();
        ViewExtensionsKt.loadImageWithGlide$default(shapeableImageView3, profileImageBackground, false, 2131099724, false, 0.0f, 250);
        TextView textView = petViewHolder.type;
        Context context = this.context;
        String str = "";
        // The type text stays empty when the stored pet type is blank or
        // PsPetType.Companion.getPetType returns null. Otherwise it is the string form of a
        // PsPetType.Entry built with the context.
        if (!StringChecks.isBlank(psModelPet.getProfile().getPetType())) {
            PsPetType petType = PsPetType.Companion.getPetType(psModelPet.getProfile().getPetType());
            if (petType != null) {
                str = "" + petType.new Entry(context);
            }
        }
        String str2 = str;
        // When any breeds exist, only the first is appended. Type text T with breeds [B, C] shows
        // "T - B", and a blank type shows " - B".
        if (!psModelPet.getProfile().getBreed().isEmpty()) {
            String breed = String.format(Locale.getDefault(), " - %s", Arrays.copyOf(new Object[]{psModelPet.getProfile().getBreed().get(0)}, 1));
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append(breed);
            str2 = sb.toString();
        }
        textView.setText(str2);
        // Each bind sets a new listener carrying this holder, the adapter and the current position
        // i, replacing the one from any earlier bind.
        petViewHolder.selector.setOnClickListener(new SelectionClickListener(petViewHolder, this, i, 3));
        ImageView imageView = petViewHolder.selectedIndicator;
        // Selected state is read from the fragment on each bind, so a row shows a selection change
        // only after it is rebound. The early return keeps the unselected icon and text from
        // overwriting the selected ones. Both branches use the same description strings as the
        // Wi-Fi tick.
        if (this.fragment.selectedPets.contains(psModelPet)) {
            imageView.setImageResource(2131231448);
            imageView.setContentDescription(context.getString(2131952538));
            return;
        }
        imageView.setImageResource(2131231446);
        imageView.setContentDescription(context.getString(2131952556));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(this.context);
        // Every row inflates the profile variant of DashboardCardBinding; the view type i is not
        // used.
        return new PetViewHolder(DashboardCardBinding.inflateProfile(from, viewGroup));
    }
}
