/*
 * Wraps layout_sdt_scan_results, exposing its LinearLayout root, a title TextView, a RecyclerView
 * and two MaterialButtons. inflate produces the tree and bind resolves the four children in
 * sequence with ViewBindings.findChildViewById, throwing on the first missing one. The binding
 * sets no adapter or layout manager on rvProducts, so whoever holds the binding must configure the
 * list.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout layout_sdt_scan_results.
 */
public final class LayoutSdtScanResultsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView rvProducts;
    public final MaterialButton btnContinue;
    public final MaterialButton btnExitSetup;

    /**
     * Keeps the given views as they are. Only bind checks them for null.
     */
    public LayoutSdtScanResultsBinding(LinearLayout rootView, TextView tvTitle, RecyclerView rvProducts, MaterialButton btnContinue, MaterialButton btnExitSetup) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvProducts = rvProducts;
        this.btnContinue = btnContinue;
        this.btnExitSetup = btnExitSetup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSdtScanResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then adds the root if
     * attachToParent is true.
     */
    public static LayoutSdtScanResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_sdt_scan_results, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Order is tvTitle, rvProducts, btnContinue, btnExitSetup. If rvProducts is absent, the error
     * names it even when later buttons are also missing. The root must be a LinearLayout or the
     * cast throws.
     */
    public static LayoutSdtScanResultsBinding bind(View view) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        id = R.id.rvProducts;
        RecyclerView rvProducts = ViewBindings.findChildViewById(view, id);
        if (rvProducts == null) {
            throw missing(view, id);
        }
        id = R.id.btnContinue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) {
            throw missing(view, id);
        }
        id = R.id.btnExitSetup;
        MaterialButton btnExitSetup = ViewBindings.findChildViewById(view, id);
        if (btnExitSetup == null) {
            throw missing(view, id);
        }
        return new LayoutSdtScanResultsBinding((LinearLayout) view, tvTitle, rvProducts, btnContinue, btnExitSetup);
    }

    /**
     * Produces a NullPointerException carrying the readable resource name of the failing id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
