/*
 * Holds one alert card's binding, plus the adapter that created it, which AlertAdapter passes on
 * to the card's click action.
 */
package app.collar.list;

import app.ui.binding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AlertViewHolder extends RecyclerView.ViewHolder {
    public final AlertAdapter adapter;
    public final CardItemBinding binding;

    public AlertViewHolder(AlertAdapter alertAdapter, CardItemBinding binding) {
        super(binding.getMaterialCardView());
        this.adapter = alertAdapter;
        this.binding = binding;
    }
}
