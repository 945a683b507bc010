/*
 * Binds a layout whose LinearLayout root holds a single RecyclerView under R.id.recycler_view.
 * inflate builds the tree and may add it to a parent, and bind requires the RecyclerView, throwing
 * a NullPointerException that names the ID when it is absent. getRoot returns the root passed to
 * bind.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_sdt_component_primary_button, written in the shape of the generated ones.
 */
public final class FragSdtComponentPrimaryButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public FragSdtComponentPrimaryButtonBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtComponentPrimaryButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so that bind gets the layout's own root rather than parent; parent still
     * provides layout params. A true flag with a null parent throws at addView.
     */
    public static FragSdtComponentPrimaryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_sdt_component_primary_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSdtComponentPrimaryButtonBinding bind(View rootView) {
        int id = 0;
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw missingView(rootView, id);
        }
        // The cast requires a LinearLayout root. No adapter or layout manager is attached here;
        // callers set them before the list can display anything.
        return new FragSdtComponentPrimaryButtonBinding((LinearLayout) rootView, recyclerView);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
