/*
 * Binds the layout_top_bar layout, a LinearLayout whose back control with id btn_back is typed as
 * an ImageView. inflate creates the tree and bind resolves that child. A missing btn_back raises a
 * NullPointerException naming it.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_top_bar, written in the shape of the generated ones.
 */
public final class LayoutTopBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;

    public LayoutTopBarBinding(LinearLayout rootView, ImageView btnBack) {
        this.rootView = rootView;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root only on request. A null parent is acceptable
     * only when attachToParent is false.
     */
    public static LayoutTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * R.id.btn_back is bound as a PsArrowBackButtonView in IncludeProvisioningHeaderBinding but as
     * an ImageView here. The type each binding expects must match its own layout, and findViewById
     * searches the root and its subtree.
     */
    public static LayoutTopBarBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        return new LayoutTopBarBinding((LinearLayout) rootView, btnBack);
    }

    /**
     * Maps the id to its resource name so the failure message is readable.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
