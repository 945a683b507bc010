/*
 * Holds one dashboard card row. It keeps the inflated card binding, the listener to notify and the
 * adapter position, which is fixed at construction. The card's root view becomes the item view.
 */
package app.activity.feed;

import app.ui.binding.DashboardCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_POSITION = 0;
    public final DashboardCardBinding binding;
    public final PetListener listener;
    public final int position;

    public ActionViewHolder(DashboardCardBinding binding, PetListener listener, int position) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        this.position = position;
    }

}
