/*
 * Holds typed references to the views of the act_csd_dashboard layout, so callers reach the
 * toolbar, its back button and title, the add text view and the bottom navigation without looking
 * them up by id. A binding comes either from inflate, which inflates the layout and hands the root
 * to bind, or from bind on a view that already holds the layout. bind checks every view before
 * building anything, so each field of a returned binding is non-null and fixed for the binding's
 * life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.R;

/**
 * View binding of layout act_csd_dashboard, written in the shape of the generated ones.
 */
public final class ActCSDDashboardBinding implements ViewBinding {
    /**
     * The layout's root itself; bind casts it to LinearLayout, so a layout whose root is another
     * type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final ImageButton btnBack;
    public final TextView toolbarTitle;
    public final TextView tvBtnToolbarAdd;
    public final BottomNavigationView navigationBar;

    public ActCSDDashboardBinding(LinearLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar, ImageButton btnBack, TextView toolbarTitle, TextView tvBtnToolbarAdd, BottomNavigationView navigationBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvBtnToolbarAdd = tvBtnToolbarAdd;
        this.navigationBar = navigationBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActCSDDashboardBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater cannot turn the root's layout_ attributes into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActCSDDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams; the view is added below when
        // asked, and attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.act_csd_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActCSDDashboardBinding bind(View rootView) {
        // id is set before each lookup, so the exception names the first view found missing,
        // checked in the order below.
        int id = 0;
        id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = rootView.findViewById(id);
        if (appBarLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_btn_toolbar_add;
        TextView tvBtnToolbarAdd = rootView.findViewById(id);
        if (tvBtnToolbarAdd == null) {
            throw missingView(rootView, id);
        }
        id = R.id.navigation_bar;
        BottomNavigationView navigationBar = rootView.findViewById(id);
        if (navigationBar == null) {
            throw missingView(rootView, id);
        }
        return new ActCSDDashboardBinding((LinearLayout) rootView, appBarLayout, toolbar, btnBack, toolbarTitle, tvBtnToolbarAdd, navigationBar);
    }

    /**
     * Returns the exception for the caller to throw; getResourceName gives the full name such as
     * package:id/toolbar, so the message shows the id's name rather than its number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
