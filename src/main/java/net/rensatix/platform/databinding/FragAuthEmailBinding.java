/*
 * Exposes the views of the email sign-in layout under a LinearLayout root: a back image, the email
 * EditText with its error text, a terms checkbox, two TextViews used as links, and a
 * MaterialButton. Inflation and binding follow one path, from inflate to bind. There seven ids are
 * resolved in order, and a missing one stops construction with a NullPointerException that names
 * it.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_auth_email, written in the shape of the generated ones.
 */
public final class FragAuthEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivHeaderBackBtn;
    public final EditText etEmail;
    public final TextView tvEmailError;
    public final MaterialCheckBox cbTermsAndConditions;
    public final TextView btnTermsAndConditions;
    public final TextView btnPrivacyPolicy;
    public final MaterialButton btnNotGetStarted;

    public FragAuthEmailBinding(LinearLayout rootView, ImageView ivHeaderBackBtn, EditText etEmail, TextView tvEmailError, MaterialCheckBox cbTermsAndConditions, TextView btnTermsAndConditions, TextView btnPrivacyPolicy, MaterialButton btnNotGetStarted) {
        this.rootView = rootView;
        this.ivHeaderBackBtn = ivHeaderBackBtn;
        this.etEmail = etEmail;
        this.tvEmailError = tvEmailError;
        this.cbTermsAndConditions = cbTermsAndConditions;
        this.btnTermsAndConditions = btnTermsAndConditions;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnNotGetStarted = btnNotGetStarted;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragAuthEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honoured by a separate addView call after inflation rather than by the
     * inflater. This way bind always receives the inflated root itself, not the parent.
     */
    public static FragAuthEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_auth_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAuthEmailBinding bind(View rootView) {
        // Lookups use findViewById, which checks the root itself and then its whole subtree, so a
        // nested view with the id counts as found at any depth.
        int id = 0;
        id = R.id.iv_header_back_btn;
        ImageView ivHeaderBackBtn = rootView.findViewById(id);
        if (ivHeaderBackBtn == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_email;
        EditText etEmail = rootView.findViewById(id);
        if (etEmail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_email_error;
        TextView tvEmailError = rootView.findViewById(id);
        if (tvEmailError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cb_terms_and_conditions;
        MaterialCheckBox cbTermsAndConditions = rootView.findViewById(id);
        if (cbTermsAndConditions == null) {
            throw missingView(rootView, id);
        }
        // The result is assigned to a TextView, so a view of some other type at this id raises
        // ClassCastException rather than the missing-view error.
        id = R.id.btn_terms_and_conditions;
        TextView btnTermsAndConditions = rootView.findViewById(id);
        if (btnTermsAndConditions == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_privacy_policy;
        TextView btnPrivacyPolicy = rootView.findViewById(id);
        if (btnPrivacyPolicy == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_not_get_started;
        MaterialButton btnNotGetStarted = rootView.findViewById(id);
        if (btnNotGetStarted == null) {
            throw missingView(rootView, id);
        }
        return new FragAuthEmailBinding((LinearLayout) rootView, ivHeaderBackBtn, etEmail, tvEmailError, cbTermsAndConditions, btnTermsAndConditions, btnPrivacyPolicy, btnNotGetStarted);
    }

    /**
     * Returns the exception so the caller throws it. The message is built from getResourceName, so
     * it reads as package:type/entry rather than a bare number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
