/*
 * Binds the device-naming step of frag_scf_ob_device_name: back button, name input, its error text
 * and the continue button. Creation runs inflate, then bind, then the constructor. bind checks ids
 * in field order and throws on the first absent one, so every field of a returned binding is
 * non-null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_device_name, written in the shape of the generated ones.
 */
public final class FragScfObDeviceNameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    /**
     * Typed TextInputEditText, so the view under et_belne_lix_name must be that class or a
     * subclass. A plain EditText would make the lookup in bind throw ClassCastException.
     */
    public final TextInputEditText etBelneLixName;
    public final TextView tvBelneLixNameError;
    public final MaterialButton btnContinue;

    public FragScfObDeviceNameBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextInputEditText etBelneLixName, TextView tvBelneLixNameError, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.etBelneLixName = etBelneLixName;
        this.tvBelneLixNameError = tvBelneLixNameError;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObDeviceNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so root is always the layout root that bind casts to
     * LinearLayout. A true attachToParent then adds it to parent, which must not be null in that
     * case.
     */
    public static FragScfObDeviceNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObDeviceNameBinding bind(View rootView) {
        // Lookups run btn_back, et_belne_lix_name, tv_belne_lix_name_error, btn_continue. With the
        // error TextView missing, the exception names tv_belne_lix_name_error and btn_continue is
        // not checked.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_belne_lix_name;
        TextInputEditText etBelneLixName = rootView.findViewById(id);
        if (etBelneLixName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_belne_lix_name_error;
        TextView tvBelneLixNameError = rootView.findViewById(id);
        if (tvBelneLixNameError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // Argument order matches the constructor's parameter order, and each field takes the value
        // of the same name.
        return new FragScfObDeviceNameBinding((LinearLayout) rootView, btnBack, etBelneLixName, tvBelneLixNameError, btnContinue);
    }

    /**
     * Shared by every check in bind. The message ends in the resource name of the id passed, such
     * as id/btn_continue.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
