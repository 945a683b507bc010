/*
 * Holds typed references to the act_lte_home layout: an app bar with a back image, title and add
 * image, a content frame and bottom navigation, under a CoordinatorLayout root. inflate passes the
 * inflated root to bind, which looks up each view below the root and throws on the first missing
 * one, so every field of a returned binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.R;

/**
 * Binding for layout act_lte_home: a CoordinatorLayout root and the views the screen uses.
 */
public final class ActLteHomeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final ImageView ivToolbarBack;

    public final TextView toolbarTitle;

    public final ImageView ivBtnToolbarAdd;

    public final FrameLayout content;

    public final BottomNavigationView navigation;

    public ActLteHomeBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageView ivToolbarBack, TextView toolbarTitle, ImageView ivBtnToolbarAdd, FrameLayout content, BottomNavigationView navigation) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivToolbarBack = ivToolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.ivBtnToolbarAdd = ivBtnToolbarAdd;
        this.content = content;
        this.navigation = navigation;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActLteHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActLteHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends LayoutParams here; attachToParent true with a null parent throws
        // NullPointerException on addView.
        View view = inflater.inflate(R.layout.act_lte_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static ActLteHomeBinding bind(View view) {
        // findChildViewById searches the root's descendants but not the root itself, so a root
        // carrying appBarLayout's id would not satisfy this lookup.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout == null) {
            // Each check builds its message inline from the id it just searched, such as the full
            // resource name of appBarLayout here; checks run in the order below, so only the first
            // absent view is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.appBarLayout)));
        }
        ImageView ivToolbarBack = ViewBindings.findChildViewById(view, R.id.ivToolbarBack);
        if (ivToolbarBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivToolbarBack)));
        }
        TextView toolbarTitle = ViewBindings.findChildViewById(view, R.id.toolbarTitle);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbarTitle)));
        }
        ImageView ivBtnToolbarAdd = ViewBindings.findChildViewById(view, R.id.ivBtnToolbarAdd);
        if (ivBtnToolbarAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBtnToolbarAdd)));
        }
        // The id content is this layout's own R.id.content from the app's R class, not
        // android.R.id.content.
        FrameLayout content = ViewBindings.findChildViewById(view, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content)));
        }
        BottomNavigationView navigation = ViewBindings.findChildViewById(view, R.id.navigation);
        if (navigation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigation)));
        }
        // Cast to CoordinatorLayout; a root of another type throws ClassCastException after all
        // lookups have passed.
        return new ActLteHomeBinding((CoordinatorLayout) view, appBarLayout, ivToolbarBack, toolbarTitle, ivBtnToolbarAdd, content, navigation);
    }
}
