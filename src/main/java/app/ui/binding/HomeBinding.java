/*
 * Holds the home layout's views: a LinearLayout root with a toolbar, a FrameLayout content area
 * and a bottom navigation bar. inflate reads the layout without attaching it, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the three children in turn and
 * builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.R;

/**
 * View binding of layout home, written in the shape of the generated ones.
 */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout contentView;
    public final BottomNavigationView bottomNavigation;

    public HomeBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout contentView, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and calling addView afterwards lets the layout take its
     * parameters from parent. It also means bind receives the inflated root rather than the
     * parent. parent must be non-null whenever attachToParent is true.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run toolbar, then content view, then bottom navigation. The first one that returns
     * null ends the method, so the message names only that id. The root must be a LinearLayout for
     * the final cast.
     */
    public static HomeBinding bind(View rootView) {
        int id = 0;
        id = R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.content_view;
        FrameLayout contentView = rootView.findViewById(id);
        if (contentView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = rootView.findViewById(id);
        if (bottomNavigation == null) {
            throw missingView(rootView, id);
        }
        return new HomeBinding((LinearLayout) rootView, toolbar, contentView, bottomNavigation);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
