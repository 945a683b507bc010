/*
 * Holds typed references to the LinearLayout root of layout frag_gpsb_pet_list and to its progress
 * bar, RecyclerView and SwipeRefreshLayout. Both inflate overloads lead to bind. bind looks up
 * each child by id in a fixed order and throws at the first one that is absent, so a returned
 * binding has all four fields non-null. The one-argument inflate uses no parent and never
 * attaches.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_pet_list, written in the shape of the generated ones.
 */
public final class FragGpsbPetListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar pbLoadingContent;
    public final RecyclerView rvPetList;
    public final SwipeRefreshLayout swipeRefresh;

    public FragGpsbPetListBinding(LinearLayout rootView, ProgressBar pbLoadingContent, RecyclerView rvPetList, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.pbLoadingContent = pbLoadingContent;
        this.rvPetList = rvPetList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbPetListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbPetListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view, and the explicit addView below then does the attaching. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.frag_gpsb_pet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbPetListBinding bind(View rootView) {
        // id is reassigned before each lookup, so missingView names the view that was not found.
        // The checks run as progress bar, then list, then refresh layout, so when several are
        // absent the first of these is reported.
        int id = 0;
        id = R.id.pb_loading_content;
        ProgressBar pbLoadingContent = rootView.findViewById(id);
        if (pbLoadingContent == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_pet_list;
        RecyclerView rvPetList = rootView.findViewById(id);
        if (rvPetList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new FragGpsbPetListBinding((LinearLayout) rootView, pbLoadingContent, rvPetList, swipeRefresh);
    }

    /**
     * Returns the exception rather than throwing it, so each call site in bind can throw it. The
     * message carries the full resource name of the id, resolved through the root view's
     * resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
