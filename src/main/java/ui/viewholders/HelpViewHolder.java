/*
 * Holds a help row's container, icon and description, taken from a ProfileItemBinding, together
 * with the Context passed in. It extends RecyclerView.ViewHolder directly and has no bind method,
 * so callers fill these public views themselves.
 */
package ui.viewholders;

import app.ui.binding.ProfileItemBinding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Utility ViewHolder for help items that only have an icon and a description.
 *
 */
public final class HelpViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView description;

    public HelpViewHolder(Context context, ProfileItemBinding binding) {
    super(binding.getCardView());
        this.context = context;

        container = (LinearLayout) binding.root;
        icon = (ImageView) binding.image;
        description = (TextView) binding.label;
    }
}
