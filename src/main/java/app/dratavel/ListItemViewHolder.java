/*
 * Row holder that keeps the inflated ItemPetBinding so binders can reach its views, using its root
 * as itemView.
 */
package app.dratavel;

import databinding.ItemPetBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemPetBinding binding;

    public ListItemViewHolder(ItemPetBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
