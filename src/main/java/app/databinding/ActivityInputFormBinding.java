/*
 * Binds the input form layout under a LinearLayout root: a back button, a top label, a product
 * dropdown with its auto-complete text, a feedback field, a feedback error text and a submit
 * button. inflate creates the tree and passes it to bind. bind finds the seven views in order and
 * throws a NullPointerException naming the first id that isn't present. The binding is built only
 * after all seven are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;

/**
 * View binding of layout activity_input_form, written in the shape of the generated ones.
 */
public final class ActivityInputFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView txtTopLabel;
    public final TextInputLayout drpSelectProduct;
    public final AutoCompleteTextView autoCompleteProduct;
    public final EditText etFeedback;
    public final TextView tvFeedbackBodyError;
    public final MaterialButton btnSubmitFeedback;

    public ActivityInputFormBinding(LinearLayout rootView, ImageView btnBack, TextView txtTopLabel, TextInputLayout drpSelectProduct, AutoCompleteTextView autoCompleteProduct, EditText etFeedback, TextView tvFeedbackBodyError, MaterialButton btnSubmitFeedback) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.txtTopLabel = txtTopLabel;
        this.drpSelectProduct = drpSelectProduct;
        this.autoCompleteProduct = autoCompleteProduct;
        this.etFeedback = etFeedback;
        this.tvFeedbackBodyError = tvFeedbackBodyError;
        this.btnSubmitFeedback = btnSubmitFeedback;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating detached, with no parent and nothing attached.
     */
    public static ActivityInputFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and only then added to parent, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInputFormBinding bind(View rootView) {
        // id tracks the current lookup, so the thrown message names the missing view; if the
        // feedback field is absent, the message names R.id.et_feedback.
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.txt_top_label;
        TextView txtTopLabel = rootView.findViewById(id);
        if (txtTopLabel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.drp_select_product;
        TextInputLayout drpSelectProduct = rootView.findViewById(id);
        if (drpSelectProduct == null) {
            throw missingView(rootView, id);
        }
        // The auto-complete field is found by the id drp_text, which does not match its field
        // name.
        id = R.id.drp_text;
        AutoCompleteTextView autoCompleteProduct = rootView.findViewById(id);
        if (autoCompleteProduct == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_feedback;
        EditText etFeedback = rootView.findViewById(id);
        if (etFeedback == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_feedback_body_error;
        TextView tvFeedbackBodyError = rootView.findViewById(id);
        if (tvFeedbackBodyError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_submit_feedback;
        MaterialButton btnSubmitFeedback = rootView.findViewById(id);
        if (btnSubmitFeedback == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to LinearLayout; a layout with any other root type throws
        // ClassCastException here.
        return new ActivityInputFormBinding((LinearLayout) rootView, btnBack, txtTopLabel, drpSelectProduct, autoCompleteProduct, etFeedback, tvFeedbackBodyError, btnSubmitFeedback);
    }

    /**
     * getResourceName turns the int id into its package:type/name form for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
