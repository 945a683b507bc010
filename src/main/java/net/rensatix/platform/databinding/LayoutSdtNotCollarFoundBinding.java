/*
 * Wraps layout_sdt_not_collar_found, exposing its LinearLayout root, a title TextView and two
 * MaterialButtons. The inflate overloads build the tree and pass it to bind. bind resolves the
 * three children in a fixed order through ViewBindings.findChildViewById and stops at the first
 * absent one with a NullPointerException. Callers therefore get either a binding whose every field
 * is non-null or an exception, never a partial binding.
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
 * Binding of layout layout_sdt_not_collar_found.
 */
public final class LayoutSdtNotCollarFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvNotCollarFoundTitle;
    public final MaterialButton btnNotCollarFoundRescan;
    public final MaterialButton btnNotCollarFoundExitSetup;

    /**
     * Stores the views as given without checks. Only construction through bind guarantees they are
     * non-null.
     */
    public LayoutSdtNotCollarFoundBinding(LinearLayout rootView, TextView tvNotCollarFoundTitle, MaterialButton btnNotCollarFoundRescan, MaterialButton btnNotCollarFoundExitSetup) {
        this.rootView = rootView;
        this.tvNotCollarFoundTitle = tvNotCollarFoundTitle;
        this.btnNotCollarFoundRescan = btnNotCollarFoundRescan;
        this.btnNotCollarFoundExitSetup = btnNotCollarFoundExitSetup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSdtNotCollarFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. The root is added to parent here only on request, so the bound
     * view is always the layout root.
     */
    public static LayoutSdtNotCollarFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_sdt_not_collar_found, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run title, then rescan button, then exit-setup button, each checked at once. If both
     * buttons were missing, the message would name btnNotCollarFoundRescan because it fails first.
     */
    public static LayoutSdtNotCollarFoundBinding bind(View view) {
        int id;
        id = R.id.tvNotCollarFoundTitle;
        TextView tvNotCollarFoundTitle = ViewBindings.findChildViewById(view, id);
        if (tvNotCollarFoundTitle == null) {
            throw missing(view, id);
        }
        id = R.id.btnNotCollarFoundRescan;
        MaterialButton btnNotCollarFoundRescan = ViewBindings.findChildViewById(view, id);
        if (btnNotCollarFoundRescan == null) {
            throw missing(view, id);
        }
        id = R.id.btnNotCollarFoundExitSetup;
        MaterialButton btnNotCollarFoundExitSetup = ViewBindings.findChildViewById(view, id);
        if (btnNotCollarFoundExitSetup == null) {
            throw missing(view, id);
        }
        return new LayoutSdtNotCollarFoundBinding((LinearLayout) view, tvNotCollarFoundTitle, btnNotCollarFoundRescan, btnNotCollarFoundExitSetup);
    }

    /**
     * Converts the failing id into its resource name for the exception text.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
