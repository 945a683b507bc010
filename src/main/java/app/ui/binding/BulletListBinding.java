/*
 * Holds the views of a scrolling screen with a back button, two buttons and two bullet lists. It
 * has no inflate or bind of its own. Whatever builds it passes each view to the constructor, which
 * stores them as given, and getRoot hands back the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.common.widgets.PsBulletListView;

/** View binding of the bullet_list layout. */
public final class BulletListBinding implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final PsBulletListView firstBulletList;
    public final PsBulletListView secondBulletList;

    /**
     * Stores references only; no view is checked for null here, so a null argument stays null in
     * the field.
     */
    public BulletListBinding(ScrollView root, PsArrowBackButtonView backButton, MaterialButton firstButton, MaterialButton secondButton, PsBulletListView firstBulletList, PsBulletListView secondBulletList) {
        this.root = root;
        this.backButton = backButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstBulletList = firstBulletList;
        this.secondBulletList = secondBulletList;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
