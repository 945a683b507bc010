package app.dratavel;

import app.ui.binding.AvatarBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an AvatarBinding. The binding root is the item view.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final AvatarBinding binding;

    public ListItemViewHolder(AvatarBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
