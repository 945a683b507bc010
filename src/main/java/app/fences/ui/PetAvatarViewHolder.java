/*
 * Keeps the avatar binding so PetAvatarAdapter can reach the CircleImageView when binding a
 * collar.
 */
package app.fences.ui;

import app.ui.binding.AvatarBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PetAvatarViewHolder extends RecyclerView.ViewHolder {
    public final AvatarBinding binding;

    public PetAvatarViewHolder(AvatarBinding avatarBinding) {
        super(avatarBinding.rootView);
        this.binding = avatarBinding;
    }
}
