/*
 * Inflates the legal settings screen, or binds an inflated copy, and exposes the message text and
 * the privacy policy and terms of use texts as typed fields on a LinearLayout root. bind checks
 * the three children in order and throws, naming the resource, at the first one absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_account_settings_legal, written in the shape of the generated ones.
 */
public final class FragAccountSettingsLegalBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView legalMessage;
    public final TextView privacyPolicy;
    public final TextView termsOfUse;

    public FragAccountSettingsLegalBinding(LinearLayout rootView, TextView legalMessage, TextView privacyPolicy, TextView termsOfUse) {
        this.rootView = rootView;
        this.legalMessage = legalMessage;
        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragAccountSettingsLegalBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root is detached without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the detached inflate keeps the returned
     * view the layout root for bind.
     */
    public static FragAccountSettingsLegalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_account_settings_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAccountSettingsLegalBinding bind(View rootView) {
        // Reassigned per lookup, so a layout missing terms_of_use fails after the other two and
        // names terms_of_use.
        int id = 0;
        id = R.id.legal_message;
        TextView legalMessage = rootView.findViewById(id);
        if (legalMessage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.privacy_policy;
        TextView privacyPolicy = rootView.findViewById(id);
        if (privacyPolicy == null) {
            throw missingView(rootView, id);
        }
        id = R.id.terms_of_use;
        TextView termsOfUse = rootView.findViewById(id);
        if (termsOfUse == null) {
            throw missingView(rootView, id);
        }
        return new FragAccountSettingsLegalBinding((LinearLayout) rootView, legalMessage, privacyPolicy, termsOfUse);
    }

    /**
     * Returned, not thrown, so each call site reads throw; getResourceName gives the ID's
     * package:type/name text.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
