/*
 * Sync row holder whose itemView is the binding's titleView cast to CardView, keeping the binding
 * for SyncItemAdapter to fill.
 */
package app.dratavel;

import app.ui.binding.ItemPetDetailsBinding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SyncItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemPetDetailsBinding binding;

    public SyncItemViewHolder(ItemPetDetailsBinding binding) {
        super((CardView) binding.titleView);
        this.binding = binding;
    }
}
