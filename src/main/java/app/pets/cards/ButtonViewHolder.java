/*
 * Holds one day-of-week button row: the binding, whose ConstraintLayout root is the item view, and
 * the adapter that click handlers receive.
 */
package app.pets.cards;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintButtonBinding2;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final ButtonAdapter adapter;
    public final ConstraintButtonBinding2 binding;

    public ButtonViewHolder(ButtonAdapter adapter, ConstraintButtonBinding2 binding) {
        super(binding.constraintLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
