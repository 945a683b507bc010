package ui.viewholders;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fenbeno.items.ListItem;

/**
 * Setup a standard ViewHolder that takes a bindable ListItem at bind.
 *
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * bind may run many times on one holder as RecyclerView reuses it, so overrides must reset
     * every view they change.
     */
    public ItemViewHolder(View itemView) {
    super(itemView);
    }

    /**
     * Bind an item to the view holder.
     * @param item The item this ViewHolder shows.
     */
    public void bind(Fragment fragment, ListItem item) {
        // Nothing to bind at this level.
    }
}
