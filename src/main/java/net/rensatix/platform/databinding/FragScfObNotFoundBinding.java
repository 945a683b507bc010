/*
 * Binds the not-found step of frag_scf_ob_not_found: a LinearLayout root, a back button and one
 * action button. inflate inflates the layout and passes it to bind. bind resolves both ids, throws
 * on a missing one, and builds the binding.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_not_found, written in the shape of the generated ones.
 */
public final class FragScfObNotFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Looked up under back_button, not the btn_back id the other screens share. A layout that uses
     * btn_back here fails in bind.
     */
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;

    public FragScfObNotFoundBinding(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton button) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObNotFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching keeps root the layout's own top view, as bind needs. Manual
     * attaching follows and needs parent when attachToParent is true.
     */
    public static FragScfObNotFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObNotFoundBinding bind(View rootView) {
        // With back_button absent, the exception names back_button and button is never looked up.
        int id;
        id = R.id.back_button;
        PsArrowBackButtonView backButton = rootView.findViewById(id);
        if (backButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.button;
        MaterialButton button = rootView.findViewById(id);
        if (button == null) {
            throw missingView(rootView, id);
        }
        // The cast requires a LinearLayout root; any other class throws ClassCastException after
        // both children were found.
        return new FragScfObNotFoundBinding((LinearLayout) rootView, backButton, button);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
