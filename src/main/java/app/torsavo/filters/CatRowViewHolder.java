/*
 * Holds a blank row for PetCatListAdapter; its item view is the binding's ConstraintLayout, and
 * the adapter gives bind code access to clickListener.
 */
package app.torsavo.filters;

import app.ui.binding.MultiLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CatRowViewHolder extends RecyclerView.ViewHolder {
   public final PetCatListAdapter adapter;
   public final MultiLayoutBinding binding;

   public CatRowViewHolder(PetCatListAdapter adapter, MultiLayoutBinding binding) {
      super(binding.asConstraintLayout());
      this.adapter = adapter;
      this.binding = binding;
   }
}
