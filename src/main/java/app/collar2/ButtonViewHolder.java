/*
 * RecyclerView holder that keeps a DualAvatarBinding and uses its root view as the item view.
 */
package app.collar2;

import app.ui.binding.DualAvatarBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {

   public final DualAvatarBinding binding;

   public ButtonViewHolder(DualAvatarBinding binding) {
       super(binding.getRoot());
       this.binding = binding;
   }
}
