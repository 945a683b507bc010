/*
 * Wraps layout_sdt_not_results, exposing its LinearLayout root, a title TextView and three
 * MaterialButtons. inflate builds the tree and delegates to bind. bind finds each child among the
 * root's descendants via ViewBindings.findChildViewById and aborts at the first one missing. A
 * binding that is returned therefore has all four children resolved, and no view is created or
 * configured beyond the lookup.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout layout_sdt_not_results.
 */
public final class LayoutSdtNotResultsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvNotResultsTitle;
    public final MaterialButton btnRetry;
    public final MaterialButton btnRescan;
    public final MaterialButton btnNotResultsExitSetup;

    /**
     * Assigns the views without validation. The non-null guarantee comes from bind, not from this
     * constructor.
     */
    public LayoutSdtNotResultsBinding(LinearLayout rootView, TextView tvNotResultsTitle, MaterialButton btnRetry, MaterialButton btnRescan, MaterialButton btnNotResultsExitSetup) {
        this.rootView = rootView;
        this.tvNotResultsTitle = tvNotResultsTitle;
        this.btnRetry = btnRetry;
        this.btnRescan = btnRescan;
        this.btnNotResultsExitSetup = btnNotResultsExitSetup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSdtNotResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches manually when requested. attachToParent true with a null
     * parent throws at addView.
     */
    public static LayoutSdtNotResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_sdt_not_results, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks in the order tvNotResultsTitle, btnRetry, btnRescan, btnNotResultsExitSetup. For
     * example, with btnRetry and btnRescan both absent, the exception names btnRetry and btnRescan
     * is never looked up.
     */
    public static LayoutSdtNotResultsBinding bind(View view) {
        int id;
        id = R.id.tvNotResultsTitle;
        TextView tvNotResultsTitle = ViewBindings.findChildViewById(view, id);
        if (tvNotResultsTitle == null) {
            throw missing(view, id);
        }
        id = R.id.btnRetry;
        MaterialButton btnRetry = ViewBindings.findChildViewById(view, id);
        if (btnRetry == null) {
            throw missing(view, id);
        }
        id = R.id.btnRescan;
        MaterialButton btnRescan = ViewBindings.findChildViewById(view, id);
        if (btnRescan == null) {
            throw missing(view, id);
        }
        id = R.id.btnNotResultsExitSetup;
        MaterialButton btnNotResultsExitSetup = ViewBindings.findChildViewById(view, id);
        if (btnNotResultsExitSetup == null) {
            throw missing(view, id);
        }
        return new LayoutSdtNotResultsBinding((LinearLayout) view, tvNotResultsTitle, btnRetry, btnRescan, btnNotResultsExitSetup);
    }

    /**
     * Builds the exception message from the resource name of the id that failed.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
