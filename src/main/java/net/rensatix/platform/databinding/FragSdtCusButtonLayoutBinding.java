/*
 * Holds typed references into the inflated frag_sdt_cus_button_layout tree: the root LinearLayout,
 * the FrameLayout with id fragment and the secondary MaterialButton. Both inflate overloads end in
 * bind, so an already inflated view and a freshly inflated one are checked the same way. A missing
 * child fails at once instead of leaving a null field.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_cus_button_layout.
 */
public final class FragSdtCusButtonLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout fragment;
    public final MaterialButton buttonSecondary;

    public FragSdtCusButtonLayoutBinding(LinearLayout rootView, FrameLayout fragment, MaterialButton buttonSecondary) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.buttonSecondary = buttonSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtCusButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtCusButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens separately below, so attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.frag_sdt_cus_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtCusButtonLayoutBinding bind(View view) {
        int id;
        id = R.id.fragment;
        // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
        // root itself.
        FrameLayout fragment = ViewBindings.findChildViewById(view, id);
        if (fragment == null) {
            throw missing(view, id);
        }
        id = R.id.buttonSecondary;
        MaterialButton buttonSecondary = ViewBindings.findChildViewById(view, id);
        if (buttonSecondary == null) {
            throw missing(view, id);
        }
        // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
        return new FragSdtCusButtonLayoutBinding((LinearLayout) view, fragment, buttonSecondary);
    }

    private static NullPointerException missing(View view, int id) {
        // The message carries the resource name in the form package:id/buttonSecondary, taken from
        // the id that failed.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
