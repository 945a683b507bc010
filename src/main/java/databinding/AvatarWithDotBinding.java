/*
 * Holds the three views of a map marker layout alongside its ConstraintLayout root. It has neither
 * inflate nor bind, so it is built only through the constructor and the caller must find and pass
 * every view.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout avatar_with_dot (a pet map marker: avatar, marker frame and status dot).
 */
public final class AvatarWithDotBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleImageView ivAvatar;
    public final ImageView ivMarker;
    public final ImageView ivDot;

    /**
     * Stores the references as given, unchecked.
     */
    public AvatarWithDotBinding(ConstraintLayout rootView, CircleImageView ivAvatar, ImageView ivMarker, ImageView ivDot) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMarker = ivMarker;
        this.ivDot = ivDot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
