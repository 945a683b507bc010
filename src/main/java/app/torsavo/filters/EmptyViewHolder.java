/*
 * Wraps a placeholder row view that has nothing to bind or update.
 */
package app.torsavo.filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
   public EmptyViewHolder(View view) {
      super(view);
   }
}
