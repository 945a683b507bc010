/*
 * Holds an activity row: the binding's root is the item view, and the adapter is kept so bind code
 * can build click actions that carry it.
 */
package app.torsavo.filters;

import app.ui.binding.IncludedLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityViewHolder extends RecyclerView.ViewHolder {
   public final ActivityListAdapter adapter;
   public final IncludedLayoutBinding binding;

   public ActivityViewHolder(ActivityListAdapter adapter, IncludedLayoutBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
