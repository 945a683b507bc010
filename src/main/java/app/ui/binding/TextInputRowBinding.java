/*
 * Binds a one-field editor made of an included header, a description, a text-input layout and its
 * edit text. inflate creates the layout and passes its root to bind. bind finds the included
 * header and binds it through TextInputHeaderBinding.bind, then finds the other three views,
 * throwing on the first missing one. The constructor also stores the header and edit text under a
 * second name each.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;

/**
 * View binding of layout text_input_row (TextInputFieldFragment's one-field editor), written in the
 * shape of the generated ones. header and editText are the listeners' names for includedLayout
 * and etValue.
 */
public final class TextInputRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputHeaderBinding includedLayout;
    public final TextInputHeaderBinding header;
    public final TextView description;
    public final TextInputLayout inputLayout;
    public final TextInputEditText etValue;
    public final TextInputEditText editText;

    /**
     * header and editText are set to the same objects as includedLayout and etValue, so either
     * name reaches the same views.
     */
    public TextInputRowBinding(LinearLayout rootView, TextInputHeaderBinding includedLayout, TextView description, TextInputLayout inputLayout, TextInputEditText etValue) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.header = includedLayout;
        this.description = description;
        this.inputLayout = inputLayout;
        this.etValue = etValue;
        this.editText = etValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextInputRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params. The root is added by hand so bind gets the row
     * root. A null parent with attachToParent true throws at addView.
     */
    public static TextInputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextInputRowBinding bind(View rootView) {
        int id = 0;
        id = R.id.included_layout;
        // The included header is first found as a plain View so its absence can be reported under
        // its own ID before its inner views are looked up.
        View includedLayoutView = rootView.findViewById(id);
        if (includedLayoutView == null) {
            throw missingView(rootView, id);
        }
        // If the header is present but lacks one of its four views, the NullPointerException comes
        // from TextInputHeaderBinding and names that inner ID, not included_layout.
        TextInputHeaderBinding includedLayout = TextInputHeaderBinding.bind(includedLayoutView);
        id = R.id.description;
        TextView description = rootView.findViewById(id);
        if (description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.input_layout;
        TextInputLayout inputLayout = rootView.findViewById(id);
        if (inputLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_value;
        TextInputEditText etValue = rootView.findViewById(id);
        if (etValue == null) {
            throw missingView(rootView, id);
        }
        // Reached only when all four parts are found. A root that is not a LinearLayout makes the
        // cast throw.
        return new TextInputRowBinding((LinearLayout) rootView, includedLayout, description, inputLayout, etValue);
    }

    /**
     * Same message format as in the header binding, so a missing view reads alike whichever
     * binding reports it.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
