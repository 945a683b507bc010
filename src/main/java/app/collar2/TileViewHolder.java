/*
 * RecyclerView holder that keeps a TextRowBinding and uses its root view as the item view.
 */
package app.collar2;

import app.ui.binding.TextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TileViewHolder extends RecyclerView.ViewHolder {

   public final TextRowBinding binding;

   public TileViewHolder(final TextRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
