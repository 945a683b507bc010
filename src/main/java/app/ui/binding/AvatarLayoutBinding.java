/*
 * Keeps a RelativeLayout root with an avatar view that carries a bottom icon, a button, a title
 * and a description. The constructor takes the description before the title, and the five final
 * references it stores are what getRoot and callers read. No lookup or checking happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView;

/** View binding of the avatar_layout_0260 layout. */
public final class AvatarLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PsAvatarWithBottomIconView avatarView;
    public final MaterialButton button;
    public final TextView description;
    public final TextView title;

    public AvatarLayoutBinding(RelativeLayout root, PsAvatarWithBottomIconView avatarView, MaterialButton button, TextView description, TextView title) {
        this.root = root;
        this.avatarView = avatarView;
        this.button = button;
        this.description = description;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
