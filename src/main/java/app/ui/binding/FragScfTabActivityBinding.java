/*
 * Holds the root, a loading container, a RecyclerView and an empty-state text view of
 * frag_scf_tab_activity. With no inflate or bind here, all four views come from the caller, and
 * the constructor stores them unchecked.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout frag_scf_tab_activity, built view by view by its factory.
 */
public final class FragScfTabActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llScfActivityLoading;
    public final RecyclerView recyclerView;
    public final TextView tvScfActivityEmpty;

    /**
     * Nothing is looked up or validated here; a null argument stays null in its field.
     */
    public FragScfTabActivityBinding(LinearLayout rootView, LinearLayout llScfActivityLoading, RecyclerView recyclerView, TextView tvScfActivityEmpty) {
        this.rootView = rootView;
        this.llScfActivityLoading = llScfActivityLoading;
        this.recyclerView = recyclerView;
        this.tvScfActivityEmpty = tvScfActivityEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
