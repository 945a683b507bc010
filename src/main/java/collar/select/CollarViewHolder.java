/*
 * Keeps the binding of one collar row, so the adapter can reach its card, image and label. The
 * binding's root LinearLayout is the holder's item view.
 */
package collar.select;

import app.ui.binding.ProfileItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CollarViewHolder extends RecyclerView.ViewHolder {
    public final ProfileItemBinding binding;

    public CollarViewHolder(ProfileItemBinding profileItemBinding) {
        super(profileItemBinding.getLinearLayout());
        this.binding = profileItemBinding;
    }
}
