/*
 * Holds a date header whose whole item view is the binding's root TextView, which is rewritten on
 * each bind.
 */
package app.torsavo.filters;

import app.ui.binding.CardTextBinding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
   public final CardTextBinding2 binding;

   public DateHeaderViewHolder(CardTextBinding2 binding) {
      super((TextView)binding.getRoot());
      this.binding = binding;
   }
}
