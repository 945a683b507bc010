/*
 * Shows a list of pets in which each non-null entry becomes a pet row and each null entry becomes
 * a placeholder row built from fixed string and image resources. View type 2 marks pets and 1
 * marks null slots. onCreateViewHolder picks the holder class from that type, and onBindViewHolder
 * asks for the type again before casting. Both row kinds inflate the same profile layout and each
 * gets a click action: a DashboardAction for pets and a ScreenArgumentProvider for the
 * placeholder.
 */
package app.pets.list;

import app.activity.feed.DashboardAction;
import uiutils.CollarUiUtilsKt;
import app.ui.base.ScreenArgumentProvider;
import app.ui.binding.ProfileItemBinding;
import app.util3.ViewExtensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class PetListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List pets;

    public PetListAdapter(Context context, ArrayList arrayList) {
        this.pets = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.pets.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so they stay stable only while entries are not inserted, removed or
        // moved.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, the list [pet, null] yields types 2 and 1.
        return ((PsModelPet) this.pets.get(i)) != null ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == 2) {
            PetItemViewHolder petItemViewHolder = (PetItemViewHolder) holder;
            Object obj = this.pets.get(i);
            PsModelPet psModelPet = (PsModelPet) obj;
            // A pet entry must have a profile here, because getProfile() is dereferenced without a
            // null check.
            petItemViewHolder.name.setText(psModelPet.getProfile().getName());
            ViewExtensions.loadImageWithGlide$default(petItemViewHolder.avatar, psModelPet.getProfile().getProfileImage(), true, 0, false, 0.0f, 252);
            CollarUiUtilsKt.setOnClickAction(petItemViewHolder.container, new DashboardAction(this, i, 1));
            return;
        }
        if (getItemViewType(i) != 1) {
            // Guard for any other type. Since getItemViewType returns only 1 or 2, it cannot be
            // reached as written.
            throw new RuntimeException("No such item exception");
        }
        PetViewHolder petViewHolder = (PetViewHolder) holder;
        Context context = this.context;
        String string = context.getString(2131952414);
        petViewHolder.name.setText(string);
        petViewHolder.avatar.setImageResource(2131231306);
        CollarUiUtilsKt.setOnClickAction(petViewHolder.container, new ScreenArgumentProvider(28, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        if (i == 2) {
            return new PetItemViewHolder(ProfileItemBinding.inflateAvatar(from, viewGroup));
        }
        // Any type other than 2 gets the placeholder holder, which matches the type-1 branch in
        // binding.
        return new PetViewHolder(ProfileItemBinding.inflateAvatar(from, viewGroup));
    }
}
