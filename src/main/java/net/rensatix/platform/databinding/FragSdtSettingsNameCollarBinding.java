/*
 * Binds frag_sdt_settings_name_collar, a LinearLayout with the collar-name EditText and its error
 * TextView. It uses View.findViewById with a fail-fast check per id. Callers read the text from
 * etNameCollar and show messages in tvNameCollarError.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_sdt_settings_name_collar, written in the shape of the generated ones.
 */
public final class FragSdtSettingsNameCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etNameCollar;
    public final TextView tvNameCollarError;

    public FragSdtSettingsNameCollarBinding(LinearLayout rootView, EditText etNameCollar, TextView tvNameCollarError) {
        this.rootView = rootView;
        this.etNameCollar = etNameCollar;
        this.tvNameCollarError = tvNameCollarError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtSettingsNameCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtSettingsNameCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached; the addView below attaches
        // only when asked, and then the parent must not be null.
        View root = inflater.inflate(R.layout.frag_sdt_settings_name_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSdtSettingsNameCollarBinding bind(View rootView) {
        // Starts at 0 but always holds a real id before missingView can be called.
        int id = 0;
        id = R.id.et_name_collar;
        // findViewById searches the root and every level below it; a view with this id that is not
        // an EditText throws a ClassCastException.
        EditText etNameCollar = rootView.findViewById(id);
        if (etNameCollar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_name_collar_error;
        // The error view is checked after the EditText, so a layout missing both reports
        // et_name_collar.
        TextView tvNameCollarError = rootView.findViewById(id);
        if (tvNameCollarError == null) {
            throw missingView(rootView, id);
        }
        // The root itself must be a LinearLayout for this cast to succeed.
        return new FragSdtSettingsNameCollarBinding((LinearLayout) rootView, etNameCollar, tvNameCollarError);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // The message names the id in package:id/name form.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
