/*
 * Inflates and binds a screen made of a RelativeLayout with a bottom navigation bar, a toolbar and
 * two toolbar texts. Each inflate overload funnels into the three-argument form. That form
 * inflates unattached, adds the view to the parent if asked and then calls bind. getHeader returns
 * the same object as the toolbar field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.R;

/** View binding of the bottom_nav_screen layout. */
public final class BottomNavScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final BottomNavigationView navigationBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView tvBtnToolbarEdit;

    public BottomNavScreenBinding(RelativeLayout root, BottomNavigationView navigationBar, Toolbar toolbar, TextView toolbarTitle, TextView tvBtnToolbarEdit) {
        this.root = root;
        this.navigationBar = navigationBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvBtnToolbarEdit = tvBtnToolbarEdit;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /** The dashboard's header bar (the toolbar holding the title), which the tabs colour. */
    public final Toolbar getHeader() {
        return toolbar;
    }

    public static BottomNavScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static BottomNavScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static BottomNavScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root, which bind needs to
        // cast to RelativeLayout.
        View view = inflater.inflate(R.layout.bottom_nav_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomNavScreenBinding bind(View view) {
        // Views are found with plain findViewById and casts, without null checks. An id missing
        // from the layout leaves that field null instead of throwing, and a view of another class
        // throws ClassCastException.
        return new BottomNavScreenBinding((RelativeLayout) view, (BottomNavigationView) view.findViewById(R.id.bottomNavigation_2), (Toolbar) view.findViewById(R.id.toolbar_0724), (TextView) view.findViewById(R.id.toolbarTitle), (TextView) view.findViewById(R.id.label_5));
    }
}
