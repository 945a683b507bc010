/*
 * Wraps the email-code entry layout: a LinearLayout root holding a header, a back image, an email
 * text, a row of six EditText code fields, an error text and a MaterialButton. Both inflate
 * overloads funnel into bind, which looks up the twelve child views one by one in a fixed order.
 * It builds the binding only when every one is present. The fields are final and public, so a
 * caller reads them directly after a single bind, and the binding holds no other state.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_auth_code, written in the shape of the generated ones.
 */
public final class FragAuthCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout rlytHeader;
    public final ImageView ivBtnBack;
    public final TextView tvEmail;
    public final LinearLayout llCodeEntry;
    public final EditText etCode1;
    public final EditText etCode2;
    public final EditText etCode3;
    public final EditText etCode4;
    public final EditText etCode5;
    public final EditText etCode6;
    public final TextView tvEmailError;
    public final MaterialButton btnAuthCodeDidntReceive;

    public FragAuthCodeBinding(LinearLayout rootView, RelativeLayout rlytHeader, ImageView ivBtnBack, TextView tvEmail, LinearLayout llCodeEntry, EditText etCode1, EditText etCode2, EditText etCode3, EditText etCode4, EditText etCode5, EditText etCode6, TextView tvEmailError, MaterialButton btnAuthCodeDidntReceive) {
        this.rootView = rootView;
        this.rlytHeader = rlytHeader;
        this.ivBtnBack = ivBtnBack;
        this.tvEmail = tvEmail;
        this.llCodeEntry = llCodeEntry;
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
        this.etCode5 = etCode5;
        this.etCode6 = etCode6;
        this.tvEmailError = tvEmailError;
        this.btnAuthCodeDidntReceive = btnAuthCodeDidntReceive;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-supplied layout params and is left
     * detached.
     */
    public static FragAuthCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragAuthCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it. Attaching happens below only on request, and a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.frag_auth_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAuthCodeBinding bind(View rootView) {
        // The initial 0 is overwritten before any use. id is reassigned before each lookup so that
        // missingView reports the exact view that failed.
        int id = 0;
        id = R.id.rlyt_header;
        RelativeLayout rlytHeader = rootView.findViewById(id);
        if (rlytHeader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_back;
        ImageView ivBtnBack = rootView.findViewById(id);
        if (ivBtnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_email;
        TextView tvEmail = rootView.findViewById(id);
        if (tvEmail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_code_entry;
        LinearLayout llCodeEntry = rootView.findViewById(id);
        if (llCodeEntry == null) {
            throw missingView(rootView, id);
        }
        // All six code fields are required. A layout that drops any one of them, for example
        // et_code4, makes bind throw naming that id even when the other five exist.
        id = R.id.et_code1;
        EditText etCode1 = rootView.findViewById(id);
        if (etCode1 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_code2;
        EditText etCode2 = rootView.findViewById(id);
        if (etCode2 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_code3;
        EditText etCode3 = rootView.findViewById(id);
        if (etCode3 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_code4;
        EditText etCode4 = rootView.findViewById(id);
        if (etCode4 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_code5;
        EditText etCode5 = rootView.findViewById(id);
        if (etCode5 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_code6;
        EditText etCode6 = rootView.findViewById(id);
        if (etCode6 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_email_error;
        TextView tvEmailError = rootView.findViewById(id);
        if (tvEmailError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_auth_code_didnt_receive;
        MaterialButton btnAuthCodeDidntReceive = rootView.findViewById(id);
        if (btnAuthCodeDidntReceive == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
        // type passes the checks and then fails here with ClassCastException.
        return new FragAuthCodeBinding((LinearLayout) rootView, rlytHeader, ivBtnBack, tvEmail, llCodeEntry, etCode1, etCode2, etCode3, etCode4, etCode5, etCode6, tvEmailError, btnAuthCodeDidntReceive);
    }

    /**
     * Builds the NullPointerException but does not throw it, so each call site writes throw and
     * the compiler sees that bind cannot fall through. The message carries the full resource name
     * from getResourceName.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
