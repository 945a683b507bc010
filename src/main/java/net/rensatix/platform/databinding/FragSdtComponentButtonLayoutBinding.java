/*
 * Binds a layout holding two MaterialButtons under a LinearLayout root. inflate creates the tree
 * and can add it to a parent. bind finds both buttons by ID and fails fast with
 * NullPointerException if either is absent, then the constructor stores the results. getRoot
 * returns the root that was handed to bind.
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
 * Binding of layout frag_sdt_component_button_layout: the two remote button-layout choices.
 */
public final class FragSdtComponentButtonLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton buttonLayoutLeft;
    public final MaterialButton buttonLayoutRight;

    public FragSdtComponentButtonLayoutBinding(LinearLayout rootView, MaterialButton buttonLayoutLeft, MaterialButton buttonLayoutRight) {
        this.rootView = rootView;
        this.buttonLayoutLeft = buttonLayoutLeft;
        this.buttonLayoutRight = buttonLayoutRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtComponentButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtComponentButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout's own root and not parent. A true flag
        // with a null parent throws at addView.
        View view = inflater.inflate(R.layout.frag_sdt_component_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches below view but not view itself, so an ID
     * set on the root counts as missing. The left button is checked before the right, so when both
     * are absent only buttonLayoutLeft is named.
     */
    public static FragSdtComponentButtonLayoutBinding bind(View view) {
        int id;
        id = R.id.buttonLayoutLeft;
        MaterialButton buttonLayoutLeft = ViewBindings.findChildViewById(view, id);
        if (buttonLayoutLeft == null) {
            throw missing(view, id);
        }
        id = R.id.buttonLayoutRight;
        MaterialButton buttonLayoutRight = ViewBindings.findChildViewById(view, id);
        if (buttonLayoutRight == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException after both
        // lookups have passed.
        return new FragSdtComponentButtonLayoutBinding((LinearLayout) view, buttonLayoutLeft, buttonLayoutRight);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
