/*
 * Binds the list_with_progress layout. inflate builds it, and bind finds the list, the no-data
 * text and the progress bar among the FrameLayout root's children and stores them. bind fails with
 * a NullPointerException naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.R;

/**
 * Binding of layout list_with_progress: a list, its empty-state text and a loading indicator.
 */
public final class ListWithProgressBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvBleDebugLogs;
    public final TextView tvNoData;
    public final ProgressBar pbLoadingContent;

    public ListWithProgressBinding(FrameLayout root, RecyclerView rvBleDebugLogs, TextView tvNoData, ProgressBar pbLoadingContent) {
        this.root = root;
        this.rvBleDebugLogs = rvBleDebugLogs;
        this.tvNoData = tvNoData;
        this.pbLoadingContent = pbLoadingContent;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListWithProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; the view is attached below only
        // when asked.
        View view = inflater.inflate(R.layout.list_with_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListWithProgressBinding bind(View view) {
        int id = R.id.rvBleDebugLogs;
        // ViewBindings.findChildViewById searches the root's children, not the root itself, so
        // these ids must sit below the FrameLayout.
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.tvNoData;
            TextView noData = ViewBindings.findChildViewById(view, id);
            if (noData != null) {
                id = R.id.pbLoadingContent;
                ProgressBar loading = ViewBindings.findChildViewById(view, id);
                if (loading != null) {
                    return new ListWithProgressBinding((FrameLayout) view, list, noData, loading);
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, for example
        // tvNoData if the list was found but the text was not, so the message names the view that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
