/*
 * Holds a cat or waste-type card row; its item view is the binding's LinearLayout, and the adapter
 * reference lets bind code build the click action.
 */
package app.torsavo.filters;

import app.ui.binding.ProfileItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PetRowViewHolder extends RecyclerView.ViewHolder {
   public final PetCatListAdapter adapter;
   public final ProfileItemBinding binding;

   public PetRowViewHolder(PetCatListAdapter adapter, ProfileItemBinding binding) {
      super(binding.getLinearLayout());
      this.adapter = adapter;
      this.binding = binding;
   }
}
