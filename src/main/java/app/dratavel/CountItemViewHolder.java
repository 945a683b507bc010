/*
 * Row holder that keeps the inflated ItemPetCountBinding and registers its root view as the
 * holder's itemView.
 */
package app.dratavel;

import databinding.ItemPetCountBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CountItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemPetCountBinding binding;

    public CountItemViewHolder(ItemPetCountBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
