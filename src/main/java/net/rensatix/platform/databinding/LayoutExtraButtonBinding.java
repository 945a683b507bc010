/*
 * Wraps layout_extra_button, a LinearLayout holding one MaterialButton with id extra_button.
 * inflate creates the tree and immediately runs bind on the new root. bind alone can wrap a tree
 * that other code has already inflated.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_extra_button, written in the shape of the generated ones.
 */
public final class LayoutExtraButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton extraButton;

    public LayoutExtraButtonBinding(LinearLayout rootView, MaterialButton extraButton) {
        this.rootView = rootView;
        this.extraButton = extraButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutExtraButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only lends layout params, then adds the root if asked.
     * attachToParent true with a null parent throws at addView.
     */
    public static LayoutExtraButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_extra_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only after extra_button is found. Otherwise it throws the NullPointerException built
     * by missingView. A root of any type other than LinearLayout throws ClassCastException at the
     * cast.
     */
    public static LayoutExtraButtonBinding bind(View rootView) {
        int id = 0;
        id = R.id.extra_button;
        MaterialButton extraButton = rootView.findViewById(id);
        if (extraButton == null) {
            throw missingView(rootView, id);
        }
        return new LayoutExtraButtonBinding((LinearLayout) rootView, extraButton);
    }

    /**
     * Turns the numeric id into its readable resource name for the exception message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
