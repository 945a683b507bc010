package app.dratavel;

import app.ui.binding.TextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a TextRowBinding. The binding root is the item view.
 */
public final class CountItemViewHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public CountItemViewHolder(TextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
