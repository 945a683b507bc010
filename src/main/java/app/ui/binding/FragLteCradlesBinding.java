/*
 * Binds frag_lte_cradles, whose pull-to-refresh root holds a RecyclerView list; only the list is
 * looked up, because the root itself serves as the refresh view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_cradles: the charging bases list of LTE settings inside its
 * pull-to-refresh root.
 */
public final class FragLteCradlesBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;

    public final RecyclerView list;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final SwipeRefreshLayout refresh;

    public FragLteCradlesBinding(SwipeRefreshLayout rootView, RecyclerView list, SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragLteCradlesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to the parent only when attachToParent is
     * true; a null parent works only when that flag is false.
     */
    public static FragLteCradlesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_lte_cradles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCradlesBinding bind(View view) {
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.list)));
        }
        // The root is cast rather than looked up, so refresh and rootView share one instance; a
        // root of any other type throws a ClassCastException.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view;
        return new FragLteCradlesBinding(refresh, list, refresh);
    }
}
