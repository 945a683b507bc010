/*
 * Caches the name, avatar and container of the placeholder row that PetListAdapter shows for a
 * null entry. The views are read from the same ProfileItemBinding layout as pet rows, so both row
 * kinds share one look.
 */
package app.pets.list;

import app.ui.binding.ProfileItemBinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PetViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final ConstraintLayout container;
    public final TextView name;

    public PetViewHolder(ProfileItemBinding profileItemBinding) {
        super(profileItemBinding.getConstraintLayout());
        // These casts match the ones in PetItemViewHolder. A layout mismatch throws at
        // construction, before any binding runs.
        TextView textView = (TextView) profileItemBinding.label;
        this.name = textView;
        CircleImageView circleImageView = (CircleImageView) profileItemBinding.cardView;
        this.avatar = circleImageView;
        ConstraintLayout constraintLayout = (ConstraintLayout) profileItemBinding.image;
        this.container = constraintLayout;
    }
}
