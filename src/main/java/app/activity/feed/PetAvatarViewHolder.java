/*
 * Row holder for a single circular pet avatar. The binding's root becomes the item view, and its
 * avatar image is kept for binding.
 */
package app.activity.feed;

import app.ui.binding.AvatarBinding;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PetAvatarViewHolder extends RecyclerView.ViewHolder {

    public final CircleImageView avatar;

    public PetAvatarViewHolder(AvatarBinding avatarView) {
        super(avatarView.rootView);
        CircleImageView circleImageView = avatarView.avatar;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "ivPetAvatar");
        this.avatar = circleImageView;
    }
}
