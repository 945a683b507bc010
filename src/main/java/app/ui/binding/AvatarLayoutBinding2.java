/*
 * Holds the views of a layout whose ConstraintLayout root contains a CircleImageView and an
 * ImageView. Each view is kept in a public final field that the constructor sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarLayoutBinding2 implements ViewBinding {
    public final CircleImageView avatar;
    public final ImageView image;
    public final ConstraintLayout root;

    /**
     * Returns the ConstraintLayout passed as the constructor's first argument.
     */
    @Override
    public View getRoot() {
        return this.root;
    }

    public AvatarLayoutBinding2(ConstraintLayout constraintLayout, CircleImageView circleImageView, ImageView imageView, int unused) {
        this.root = constraintLayout;
        this.avatar = circleImageView;
        this.image = imageView;
    }
}
