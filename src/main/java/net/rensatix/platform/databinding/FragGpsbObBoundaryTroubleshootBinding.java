/*
 * Wraps the boundary troubleshooting layout. inflate builds the tree, and bind fetches its single
 * ImageView by id, throwing a NullPointerException that names the id if the view is absent. bind
 * then wraps the LinearLayout root together with that view.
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
 * View binding of layout frag_gpsb_ob_boundary_troubleshoot, written in the shape of the generated ones.
 */
public final class FragGpsbObBoundaryTroubleshootBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;

    public FragGpsbObBoundaryTroubleshootBinding(LinearLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent, so the root gets no layout params
     * from a container.
     */
    public static FragGpsbObBoundaryTroubleshootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with
     * parent.addView after inflation.
     */
    public static FragGpsbObBoundaryTroubleshootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_boundary_troubleshoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObBoundaryTroubleshootBinding bind(View rootView) {
        int id = 0;
        id = R.id.image_view;
        ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
            throw missingView(rootView, id);
        }
        // The cast assumes the layout's root element is a LinearLayout; otherwise it throws
        // ClassCastException.
        return new FragGpsbObBoundaryTroubleshootBinding((LinearLayout) rootView, imageView);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
