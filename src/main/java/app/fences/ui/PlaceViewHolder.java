/*
 * Keeps a place row's binding and its adapter. PlacesAdapter passes that adapter into the click
 * action it builds for each bound place.
 */
package app.fences.ui;

import app.ui.binding.PlaceItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public final PlacesAdapter adapter;
    public final PlaceItemBinding binding;

    public PlaceViewHolder(PlacesAdapter placesAdapter, PlaceItemBinding placeItemBinding) {
        super(placeItemBinding.rootView);
        this.adapter = placesAdapter;
        this.binding = placeItemBinding;
    }
}
