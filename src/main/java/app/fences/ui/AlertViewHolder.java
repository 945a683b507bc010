/*
 * Holds one alert card's binding and the adapter that created it, so binding can pass that adapter
 * into the click action it builds.
 */
package app.fences.ui;

import app.ui.binding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AlertViewHolder extends RecyclerView.ViewHolder {
    public final AlertsAdapter adapter;
    public final CardItemBinding binding;

    public AlertViewHolder(AlertsAdapter alertsAdapter, CardItemBinding cardItemBinding) {
        super(cardItemBinding.getRoot());
        this.adapter = alertsAdapter;
        this.binding = cardItemBinding;
    }
}
