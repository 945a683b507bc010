/*
 * Holds a ConstraintLayout root, an avatar with a bottom icon, an image, a RecyclerView and three
 * text views. The constructor stores all seven in field order, and they stay fixed afterwards, so
 * callers can hold on to any of them. getRoot returns the root as a ConstraintLayout, and the
 * class declares no inflate or bind step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView;

/** View binding of the avatar_list layout. */
public final class AvatarListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PsAvatarWithBottomIconView avatar;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public AvatarListBinding(ConstraintLayout root, PsAvatarWithBottomIconView avatar, ImageView image, RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.avatar = avatar;
        this.image = image;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
