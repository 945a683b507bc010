/*
 * Binds the frag_csd_ob_wifi_input_password layout into final fields: a title, two image views, a
 * password input, an error text and a connect button, all under a LinearLayout root. The inflate
 * overloads build the tree and pass it to bind. bind resolves the six ids in order and throws a
 * NullPointerException naming the first absent one. Only references are held, so text typed into
 * etWifiPassword is read from the view itself when needed.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_wifi_input_password, written in the shape of the generated ones.
 */
public final class FragCsdObWifiInputPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final ImageView ivWifiIcon;
    /**
     * A plain ImageView, not a progress widget; nothing in this class animates or otherwise
     * configures it.
     */
    public final ImageView ivProgress;
    /**
     * Typed as TextInputEditText, so a plain EditText under et_wifi_password would fail the
     * lookup's cast.
     */
    public final TextInputEditText etWifiPassword;
    public final TextView tvPasswordError;
    public final MaterialButton btnConnect;

    public FragCsdObWifiInputPasswordBinding(LinearLayout rootView, TextView tvTitle, ImageView ivWifiIcon, ImageView ivProgress, TextInputEditText etWifiPassword, TextView tvPasswordError, MaterialButton btnConnect) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivWifiIcon = ivWifiIcon;
        this.ivProgress = ivProgress;
        this.etWifiPassword = etWifiPassword;
        this.tvPasswordError = tvPasswordError;
        this.btnConnect = btnConnect;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObWifiInputPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObWifiInputPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent's layout params are applied during inflation even when attachToParent is
        // false, which is why the parent is passed at all.
        View root = inflater.inflate(R.layout.frag_csd_ob_wifi_input_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is held in a local until all lookups pass, so no partially built binding is
     * created when one id is missing.
     */
    public static FragCsdObWifiInputPasswordBinding bind(View rootView) {
        int id = 0;
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_wifi_icon;
        ImageView ivWifiIcon = rootView.findViewById(id);
        if (ivWifiIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_progress;
        ImageView ivProgress = rootView.findViewById(id);
        if (ivProgress == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_wifi_password;
        TextInputEditText etWifiPassword = rootView.findViewById(id);
        if (etWifiPassword == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_password_error;
        TextView tvPasswordError = rootView.findViewById(id);
        if (tvPasswordError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_connect;
        MaterialButton btnConnect = rootView.findViewById(id);
        if (btnConnect == null) {
            throw missingView(rootView, id);
        }
        // Constructor arguments follow the lookup order, which also matches the field declaration
        // order.
        return new FragCsdObWifiInputPasswordBinding((LinearLayout) rootView, tvTitle, ivWifiIcon, ivProgress, etWifiPassword, tvPasswordError, btnConnect);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
