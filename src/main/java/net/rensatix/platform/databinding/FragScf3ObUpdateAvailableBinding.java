/*
 * Holds the frag_scf3_ob_update_available views, a text view and a continue button, under a
 * LinearLayout root. Both inflate overloads pass the new view tree to bind, which looks up
 * text_view then btn_continue and throws if either is absent, so a built binding's fields are
 * never null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf3_ob_update_available, written in the shape of the generated ones.
 */
public final class FragScf3ObUpdateAvailableBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;
    public final MaterialButton btnContinue;

    public FragScf3ObUpdateAvailableBinding(LinearLayout rootView, TextView textView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.textView = textView;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3ObUpdateAvailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params because the inflater does not attach; with
     * attachToParent true a null parent makes addView throw.
     */
    public static FragScf3ObUpdateAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_update_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScf3ObUpdateAvailableBinding bind(View rootView) {
        int id;
        id = R.id.text_view;
        TextView textView = rootView.findViewById(id);
        if (textView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // The root is cast last, so a non-LinearLayout root gives ClassCastException only once
        // both children were found.
        return new FragScf3ObUpdateAvailableBinding((LinearLayout) rootView, textView, btnContinue);
    }

    /**
     * Returned for the caller to throw; the message ends with the missing view's full resource
     * name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
