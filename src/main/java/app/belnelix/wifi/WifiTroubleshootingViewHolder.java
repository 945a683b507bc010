/*
 * Keeps a row's PlaceItemBinding so the adapter can fill the icon, title and description directly,
 * with the binding's root as the item view.
 */
package app.belnelix.wifi;

import app.ui.binding.PlaceItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiTroubleshootingViewHolder extends RecyclerView.ViewHolder {
    public final PlaceItemBinding binding;

    public WifiTroubleshootingViewHolder(PlaceItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
