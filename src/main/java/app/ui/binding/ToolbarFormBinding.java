/*
 * Holds typed references to the views of the toolbar_form layout, so a screen reads its toolbar,
 * title, icon, app bar and bottom navigation without repeated lookups. Each inflate overload ends
 * in the three-argument form, which inflates the layout and passes the new tree to bind. bind
 * looks up each child by id and uses the inflated view itself as the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the toolbar_form layout. */
public final class ToolbarFormBinding implements ViewBinding {
    public final ImageView toolbarIcon;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavigation;
    public final PsArrowBackButtonView toolbarBackground;

    public ToolbarFormBinding(ImageView toolbarIcon, TextView toolbarTitle, Toolbar toolbar, ConstraintLayout root, AppBarLayout appBar, BottomNavigationView bottomNavigation, PsArrowBackButtonView toolbarBackground) {
        this.toolbarIcon = toolbarIcon;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.root = root;
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.toolbarBackground = toolbarBackground;
    }

    /**
     * Returns the inflated view that bind received, which a host sets as its content or adds to a
     * container.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ToolbarFormBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ToolbarFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ToolbarFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // the attach happens below, only when requested; attachToParent true with a null parent
        // fails at addView.
        View view = inflater.inflate(R.layout.toolbar_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ToolbarFormBinding bind(View view) {
        // Each findViewById searches the inflated tree; an id absent from it leaves that field
        // null, and a view of another type, or a root that is not a ConstraintLayout, throws
        // ClassCastException.
        return new ToolbarFormBinding((ImageView) view.findViewById(R.id.image_17), (TextView) view.findViewById(R.id.toolbarTitle), (Toolbar) view.findViewById(R.id.toolbar_0724), (ConstraintLayout) view, (AppBarLayout) view.findViewById(R.id.appBar), (BottomNavigationView) view.findViewById(R.id.bottomNavigation_2), (PsArrowBackButtonView) view.findViewById(R.id.toolbarBackButton));
    }
}
