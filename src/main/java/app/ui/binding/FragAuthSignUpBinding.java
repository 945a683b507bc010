/*
 * Inflates or binds frag_auth_sign_up and keeps its LinearLayout root, a description TextView, a
 * TextInputLayout with its TextInputEditText, and next and cancel buttons. inflate always goes
 * through bind, which looks up the five views in field order and throws on the first one absent,
 * so a binding from bind never holds a null child. Building with the public constructor skips
 * those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_auth_sign_up, written in the shape of the generated ones.
 */
public final class FragAuthSignUpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvDescription;
    public final TextInputLayout etFirstNameLayout;
    public final TextInputEditText etFirstName;
    public final MaterialButton btnNext;
    public final MaterialButton btnCancel;

    public FragAuthSignUpBinding(LinearLayout rootView, TextView tvDescription, TextInputLayout etFirstNameLayout, TextInputEditText etFirstName, MaterialButton btnNext, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.etFirstNameLayout = etFirstNameLayout;
        this.etFirstName = etFirstName;
        this.btnNext = btnNext;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static FragAuthSignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true; parent must
     * be non-null in that case, since addView is called on it.
     */
    public static FragAuthSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_auth_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAuthSignUpBinding bind(View rootView) {
        int id = 0;
        id = R.id.tv_description;
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_first_name_layout;
        TextInputLayout etFirstNameLayout = rootView.findViewById(id);
        if (etFirstNameLayout == null) {
            throw missingView(rootView, id);
        }
        // The edit text is looked up from rootView, not from inside etFirstNameLayout, so it only
        // has to be somewhere under the root.
        id = R.id.et_first_name;
        TextInputEditText etFirstName = rootView.findViewById(id);
        if (etFirstName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_next;
        MaterialButton btnNext = rootView.findViewById(id);
        if (btnNext == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_cancel;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        // A rootView that is not a LinearLayout passes all lookups and then fails here with
        // ClassCastException.
        return new FragAuthSignUpBinding((LinearLayout) rootView, tvDescription, etFirstNameLayout, etFirstName, btnNext, btnCancel);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
