/*
 * Binds the fence-setup success layout: a nested scroll-button binding, a text view, and confirm
 * and cancel buttons. bind resolves views with ViewBindings.findChildViewById, which searches
 * below the given root rather than matching the root itself. The scroll button is found first and
 * wrapped by LayoutGpsbScrollButtonBinding.bind before the remaining views are checked.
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
 * Binding of layout frag_gpsb_fence_setup_success.
 */
public final class FragGpsbFenceSetupSuccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Nested binding over the view with ID scrollButton, built in bind.
     */
    public final LayoutGpsbScrollButtonBinding scrollButton;
    public final TextView text;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    public FragGpsbFenceSetupSuccessBinding(LinearLayout rootView, LayoutGpsbScrollButtonBinding scrollButton, TextView text, MaterialButton confirmButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.scrollButton = scrollButton;
        this.text = text;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbFenceSetupSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for layout parameters but added only when attachToParent
     * is true; bind runs in both cases.
     */
    public static FragGpsbFenceSetupSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_gpsb_fence_setup_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragGpsbFenceSetupSuccessBinding bind(View view) {
        int id;
        id = R.id.scrollButton;
        // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails
        // here with a NullPointerException naming scrollButton.
        View scrollButtonView = ViewBindings.findChildViewById(view, id);
        if (scrollButtonView == null) {
            throw missing(view, id);
        }
        LayoutGpsbScrollButtonBinding scrollButton = LayoutGpsbScrollButtonBinding.bind(scrollButtonView);
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            throw missing(view, id);
        }
        id = R.id.confirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw missing(view, id);
        }
        id = R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) {
            throw missing(view, id);
        }
        // The cast of the root to LinearLayout is the last step, so a wrong root type is reported
        // only after every child was found.
        return new FragGpsbFenceSetupSuccessBinding((LinearLayout) view, scrollButton, text, confirmButton, cancelButton);
    }

    /**
     * The message gives the full resource name of the ID that was not found.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
