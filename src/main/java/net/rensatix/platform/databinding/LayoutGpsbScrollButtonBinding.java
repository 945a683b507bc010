/*
 * Binds the layout_gpsb_scroll_button layout, a LinearLayout wrapping a single ImageButton with id
 * list. Lookup goes through ViewBindings.findChildViewById, which searches the root's children and
 * their subtrees but not the root itself.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding of layout layout_gpsb_scroll_button: the header control of a GPS fence onboarding step.
 */
public final class LayoutGpsbScrollButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton list;

    public LayoutGpsbScrollButtonBinding(LinearLayout rootView, ImageButton list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutGpsbScrollButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching. The view is added to parent only when attachToParent is true,
     * which needs a non-null parent.
     */
    public static LayoutGpsbScrollButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_gpsb_scroll_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If no child carries the id list, this throws a NullPointerException naming that resource
     * instead of returning a binding with a null field.
     */
    public static LayoutGpsbScrollButtonBinding bind(View view) {
        int id;
        id = R.id.list;
        ImageButton list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw missing(view, id);
        }
        return new LayoutGpsbScrollButtonBinding((LinearLayout) view, list);
    }

    /**
     * The message uses the resource name from the view's Resources for the failing id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
