/*
 * Holds the RelativeLayout root of the toolbar_title layout with its back button, toolbar and
 * title. It has no inflate or bind method: the views come from the constructor's caller, and
 * getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the toolbar_title layout. */
public final class ToolbarTitleBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PsArrowBackButtonView button;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public ToolbarTitleBinding(RelativeLayout root, PsArrowBackButtonView button, Toolbar toolbar, TextView toolbarTitle) {
        this.root = root;
        this.button = button;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
