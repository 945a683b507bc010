/*
 * Holds one collar row's avatar binding, using the binding's root view as the item view.
 */
package app.collar.list;

import app.ui.binding.AvatarLayoutBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class CollarViewHolder extends RecyclerView.ViewHolder {
    public final AvatarLayoutBinding2 binding;

    public CollarViewHolder(AvatarLayoutBinding2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
