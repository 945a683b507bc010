/*
 * Gives typed access to the collar scan screen: a close button, three ConstraintLayout sections
 * for scanning, results and no results, and a scan-again button under a LinearLayout root. Two of
 * its parts are included layouts. bind finds their roots as plain views and wraps each one in its
 * own binding, so the object holds nested bindings next to the direct views. Lookups run in order
 * and stop at the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.databinding.LayoutSdtNotResultsBinding;
import net.rensatix.platform.databinding.LayoutSdtScanResultsBinding;

/**
 * Binding of layout frag_sdt_ob_scan_collar.
 */
public final class FragSdtObScanCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton btnClose;
    public final ConstraintLayout clytScanningProduct;
    public final ConstraintLayout clytScanResults;
    /**
     * A nested binding made from the view found under layoutResults; its fields reach into that
     * included layout.
     */
    public final LayoutSdtScanResultsBinding layoutResults;
    public final ConstraintLayout clytNotResults;
    public final LayoutSdtNotResultsBinding layoutNotResults;
    public final MaterialButton btnScanAgain;

    public FragSdtObScanCollarBinding(LinearLayout rootView, ImageButton btnClose, ConstraintLayout clytScanningProduct, ConstraintLayout clytScanResults, LayoutSdtScanResultsBinding layoutResults, ConstraintLayout clytNotResults, LayoutSdtNotResultsBinding layoutNotResults, MaterialButton btnScanAgain) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clytScanningProduct = clytScanningProduct;
        this.clytScanResults = clytScanResults;
        this.layoutResults = layoutResults;
        this.clytNotResults = clytNotResults;
        this.layoutNotResults = layoutNotResults;
        this.btnScanAgain = btnScanAgain;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtObScanCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it.
     */
    public static FragSdtObScanCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_sdt_ob_scan_collar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtObScanCollarBinding bind(View view) {
        int id;
        id = R.id.btnClose;
        ImageButton btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose == null) {
            throw missing(view, id);
        }
        id = R.id.clytScanningProduct;
        ConstraintLayout clytScanningProduct = ViewBindings.findChildViewById(view, id);
        if (clytScanningProduct == null) {
            throw missing(view, id);
        }
        id = R.id.clytScanResults;
        ConstraintLayout clytScanResults = ViewBindings.findChildViewById(view, id);
        if (clytScanResults == null) {
            throw missing(view, id);
        }
        id = R.id.layoutResults;
        // Fetched as a plain View because only its presence is checked here; the included root is
        // then handed to the nested binding's bind.
        View layoutResultsView = ViewBindings.findChildViewById(view, id);
        if (layoutResultsView == null) {
            throw missing(view, id);
        }
        // The nested bind runs in the middle of this sequence, before clytNotResults is looked up,
        // so anything it does on failure happens before the remaining checks.
        LayoutSdtScanResultsBinding layoutResults = LayoutSdtScanResultsBinding.bind(layoutResultsView);
        id = R.id.clytNotResults;
        ConstraintLayout clytNotResults = ViewBindings.findChildViewById(view, id);
        if (clytNotResults == null) {
            throw missing(view, id);
        }
        id = R.id.layoutNotResults;
        View layoutNotResultsView = ViewBindings.findChildViewById(view, id);
        if (layoutNotResultsView == null) {
            throw missing(view, id);
        }
        // Same pattern as layoutResults: the included root goes to the nested binding, and
        // btnScanAgain is only checked after it.
        LayoutSdtNotResultsBinding layoutNotResults = LayoutSdtNotResultsBinding.bind(layoutNotResultsView);
        id = R.id.btnScanAgain;
        MaterialButton btnScanAgain = ViewBindings.findChildViewById(view, id);
        if (btnScanAgain == null) {
            throw missing(view, id);
        }
        // The nested bindings are passed whole, so the root and the included layouts all come from
        // the same inflated tree.
        return new FragSdtObScanCollarBinding((LinearLayout) view, btnClose, clytScanningProduct, clytScanResults, layoutResults, clytNotResults, layoutNotResults, btnScanAgain);
    }

    /**
     * Shared by every check in bind. The text ends with the package:id/entry name of the missing
     * id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
