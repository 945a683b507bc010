/*
 * Binds the Wi-Fi credentials step of frag_scf_ob_wifi_password: back button, title, a Wi-Fi icon
 * and a progress image, two input-layout and edit-text pairs for SSID and password, and the
 * continue button. inflate inflates the layout and passes it to bind. bind resolves nine ids in
 * field order and throws a NullPointerException naming the first one missing. Every field of a
 * returned binding is therefore non-null.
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
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_wifi_password, written in the shape of the generated ones.
 */
public final class FragScfObWifiPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextView tvTitle;
    public final ImageView ivWifiIcon;
    /**
     * A plain ImageView; bind only requires a view of that class under iv_progress.
     */
    public final ImageView ivProgress;
    /**
     * Each TextInputLayout and its TextInputEditText are bound under separate ids, til_wifi_ssid
     * and et_wifi_ssid for the SSID and til_wifi_password and et_wifi_password for the password.
     * The screen therefore reaches both the field wrapper and the edit text directly.
     */
    public final TextInputLayout tilWifiSSID;
    public final TextInputEditText etWifiSSID;
    public final TextInputLayout tilWifiPassword;
    public final TextInputEditText etWifiPassword;
    public final MaterialButton btnContinue;

    public FragScfObWifiPasswordBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextView tvTitle, ImageView ivWifiIcon, ImageView ivProgress, TextInputLayout tilWifiSSID, TextInputEditText etWifiSSID, TextInputLayout tilWifiPassword, TextInputEditText etWifiPassword, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.ivWifiIcon = ivWifiIcon;
        this.ivProgress = ivProgress;
        this.tilWifiSSID = tilWifiSSID;
        this.etWifiSSID = etWifiSSID;
        this.tilWifiPassword = tilWifiPassword;
        this.etWifiPassword = etWifiPassword;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObWifiPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false tells the inflater not to attach, so root stays the layout root that bind casts. When
     * attachToParent is true, root is added afterwards, and parent must not be null.
     */
    public static FragScfObWifiPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_wifi_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObWifiPasswordBinding bind(View rootView) {
        // One id variable serves all nine checks, so missingView always names the lookup that
        // failed. For example, with et_wifi_password absent, the exception names et_wifi_password,
        // and btn_continue is never reached.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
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
        // The resource name is all lower case, til_wifi_ssid, while the field is tilWifiSSID. Only
        // this lookup links the two.
        id = R.id.til_wifi_ssid;
        TextInputLayout tilWifiSSID = rootView.findViewById(id);
        if (tilWifiSSID == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_wifi_ssid;
        TextInputEditText etWifiSSID = rootView.findViewById(id);
        if (etWifiSSID == null) {
            throw missingView(rootView, id);
        }
        id = R.id.til_wifi_password;
        TextInputLayout tilWifiPassword = rootView.findViewById(id);
        if (tilWifiPassword == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_wifi_password;
        TextInputEditText etWifiPassword = rootView.findViewById(id);
        if (etWifiPassword == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // Ten arguments go in constructor order, with the root first. Swapping the two
        // TextInputEditText values here would compile and silently exchange the SSID and password
        // fields.
        return new FragScfObWifiPasswordBinding((LinearLayout) rootView, btnBack, tvTitle, ivWifiIcon, ivProgress, tilWifiSSID, etWifiSSID, tilWifiPassword, etWifiPassword, btnContinue);
    }

    /**
     * Returns the exception for bind to throw. The message ends in the id's resource name, such as
     * id/til_wifi_password.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
