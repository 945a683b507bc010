/*
 * Holds one profile card row: the CardProfileBinding, whose cardView is the item view, and the
 * adapter passed to click handlers at bind time.
 */
package app.pets.cards;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardProfileBinding;

public final class CatItemViewHolder extends RecyclerView.ViewHolder {
    public final CatItemAdapter adapter;
    public final CardProfileBinding binding;

    public CatItemViewHolder(CatItemAdapter adapter, CardProfileBinding binding) {
        super(binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }

}
