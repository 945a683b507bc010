/*
 * Caches the name text, circular avatar and clickable container of a pet row, all read from a
 * ProfileItemBinding. PetListAdapter uses this holder for positions whose entry is a real pet.
 */
package app.pets.list;

import app.ui.binding.ProfileItemBinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PetItemViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final ConstraintLayout container;
    public final TextView name;

    public PetItemViewHolder(ProfileItemBinding profileItemBinding) {
        super(profileItemBinding.getConstraintLayout());
        // The binding's field names do not match the views they hold. These casts fix which view
        // each field maps to, and a layout mismatch throws ClassCastException here instead of
        // during binding.
        TextView textView = (TextView) profileItemBinding.label;
        this.name = textView;
        CircleImageView circleImageView = (CircleImageView) profileItemBinding.cardView;
        this.avatar = circleImageView;
        ConstraintLayout constraintLayout = (ConstraintLayout) profileItemBinding.image;
        this.container = constraintLayout;
    }
}
