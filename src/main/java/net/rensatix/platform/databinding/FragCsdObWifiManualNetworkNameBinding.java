/*
 * Binds the frag_csd_ob_wifi_manual_network_name layout, a LinearLayout root holding two image
 * views, inputs for a network name and a password, an error text for each input, and two buttons.
 * inflate builds the tree and delegates to bind, the only place the views are looked up. bind
 * checks the eight ids in order and throws a NullPointerException naming the first one absent.
 * Callers keep the returned object and reach the views through its final public fields instead of
 * calling findViewById again.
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
 * View binding of layout frag_csd_ob_wifi_manual_network_name, written in the shape of the generated ones.
 */
public final class FragCsdObWifiManualNetworkNameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivWifiIcon;
    public final ImageView ivProgress;
    /**
     * Bound from the id et_wifi_s_s_i_d, not et_wifi_ssid; renaming the id in the layout means
     * updating the lookup in bind as well.
     */
    public final TextInputEditText etWifiSSID;
    public final TextView tvSsidError;
    public final TextInputEditText etWifiPasswordManual;
    public final TextView tvPasswordError;
    public final MaterialButton btnConnect;
    public final MaterialButton btnSearchForNetworks;

    /**
     * The nine parameters are positional and several share a type, so arguments of the same type
     * can be swapped without a compile error.
     */
    public FragCsdObWifiManualNetworkNameBinding(LinearLayout rootView, ImageView ivWifiIcon, ImageView ivProgress, TextInputEditText etWifiSSID, TextView tvSsidError, TextInputEditText etWifiPasswordManual, TextView tvPasswordError, MaterialButton btnConnect, MaterialButton btnSearchForNetworks) {
        this.rootView = rootView;
        this.ivWifiIcon = ivWifiIcon;
        this.ivProgress = ivProgress;
        this.etWifiSSID = etWifiSSID;
        this.tvSsidError = tvSsidError;
        this.etWifiPasswordManual = etWifiPasswordManual;
        this.tvPasswordError = tvPasswordError;
        this.btnConnect = btnConnect;
        this.btnSearchForNetworks = btnSearchForNetworks;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObWifiManualNetworkNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObWifiManualNetworkNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply to the root; the root is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_csd_ob_wifi_manual_network_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObWifiManualNetworkNameBinding bind(View rootView) {
        int id = 0;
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
        // Both input fields are TextInputEditText, so a plain EditText under either id fails the
        // assignment with ClassCastException.
        id = R.id.et_wifi_s_s_i_d;
        TextInputEditText etWifiSSID = rootView.findViewById(id);
        if (etWifiSSID == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_ssid_error;
        TextView tvSsidError = rootView.findViewById(id);
        if (tvSsidError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_wifi_password_manual;
        TextInputEditText etWifiPasswordManual = rootView.findViewById(id);
        if (etWifiPasswordManual == null) {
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
        id = R.id.btn_search_for_networks;
        MaterialButton btnSearchForNetworks = rootView.findViewById(id);
        if (btnSearchForNetworks == null) {
            throw missingView(rootView, id);
        }
        // Reaching this line means all eight lookups returned non-null views; the only failure
        // left is a root that is not a LinearLayout.
        return new FragCsdObWifiManualNetworkNameBinding((LinearLayout) rootView, ivWifiIcon, ivProgress, etWifiSSID, tvSsidError, etWifiPasswordManual, tvPasswordError, btnConnect, btnSearchForNetworks);
    }

    /**
     * Returns the exception rather than throwing it, so bind can throw it at each check.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
