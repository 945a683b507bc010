/*
 * Common RecyclerView holder base that just hands its card view to super.
 */
package app.dratavel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCardViewHolder extends RecyclerView.ViewHolder {
    public BaseCardViewHolder(View view) {
        super(view);
    }
}
