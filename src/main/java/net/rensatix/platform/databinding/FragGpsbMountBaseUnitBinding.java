/*
 * Binds the base-unit mounting layout: a nested scroll-button binding and one MaterialButton. bind
 * uses ViewBindings.findChildViewById, which looks below the given root. It finds the scrollButton
 * view and wraps it with LayoutGpsbScrollButtonBinding.bind, then finds the button. If either is
 * absent, bind raises a NullPointerException with its resource name.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_gpsb_mount_base_unit.
 */
public final class FragGpsbMountBaseUnitBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Wraps the view with ID scrollButton; it is built in bind before button is looked up.
     */
    public final LayoutGpsbScrollButtonBinding scrollButton;
    public final MaterialButton button;

    public FragGpsbMountBaseUnitBinding(LinearLayout rootView, LayoutGpsbScrollButtonBinding scrollButton, MaterialButton button) {
        this.rootView = rootView;
        this.scrollButton = scrollButton;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbMountBaseUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters and adds the root only when attachToParent is
     * true; bind runs either way.
     */
    public static FragGpsbMountBaseUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_gpsb_mount_base_unit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragGpsbMountBaseUnitBinding bind(View view) {
        int id;
        id = R.id.scrollButton;
        View scrollButtonView = ViewBindings.findChildViewById(view, id);
        if (scrollButtonView == null) {
            throw missing(view, id);
        }
        LayoutGpsbScrollButtonBinding scrollButton = LayoutGpsbScrollButtonBinding.bind(scrollButtonView);
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout; the cast comes after both children were found.
        return new FragGpsbMountBaseUnitBinding((LinearLayout) view, scrollButton, button);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
