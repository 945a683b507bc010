/*
 * Binds frag_sdt_cus_name_collar, a LinearLayout with a name EditText, a TextView for its error
 * and a MaterialButton. The public fields are set once in the constructor and never change.
 * Callers use getRoot for the content view and the fields to read the text, show the error and
 * handle the button. bind is the single place where the three children are found and checked.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_cus_name_collar.
 */
public final class FragSdtCusNameCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etNameCollar;
    public final TextView tvNameCollarError;
    public final MaterialButton button;

    public FragSdtCusNameCollarBinding(LinearLayout rootView, EditText etNameCollar, TextView tvNameCollarError, MaterialButton button) {
        this.rootView = rootView;
        this.etNameCollar = etNameCollar;
        this.tvNameCollarError = tvNameCollarError;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtCusNameCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtCusNameCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The later addView then attaches it only when asked, and a null parent is allowed
        // only when attachToParent is false.
        View view = inflater.inflate(R.layout.frag_sdt_cus_name_collar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtCusNameCollarBinding bind(View view) {
        int id;
        // The lookups share one id variable and run in a fixed order, so the exception names the
        // first id that was not found. With both etNameCollar and button absent, only etNameCollar
        // is reported.
        id = R.id.etNameCollar;
        EditText etNameCollar = ViewBindings.findChildViewById(view, id);
        if (etNameCollar == null) {
            throw missing(view, id);
        }
        id = R.id.tvNameCollarError;
        TextView tvNameCollarError = ViewBindings.findChildViewById(view, id);
        if (tvNameCollarError == null) {
            throw missing(view, id);
        }
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw missing(view, id);
        }
        // A root of any class other than LinearLayout throws a ClassCastException here.
        return new FragSdtCusNameCollarBinding((LinearLayout) view, etNameCollar, tvNameCollarError, button);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
