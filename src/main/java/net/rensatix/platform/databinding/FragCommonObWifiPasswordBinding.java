/*
 * Binds the Wi-Fi credentials step, a ScrollView holding a custom back button, SSID and password
 * text-input layouts with their edit texts and error texts, connect and search buttons, a progress
 * bar and a FrameLayout. bind checks eleven required views in order and passes them to the
 * constructor. The constructor then looks up three more TextViews on its own, with no null check.
 * The result mixes fields that are always non-null with three that may be null, so code using
 * titleLabel, subtitleText and passwordLabel must allow for null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_common_ob_wifi_password, written in the shape of the generated ones.
 */
public final class FragCommonObWifiPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextInputLayout tilWifiSSID;
    public final TextInputEditText etWifiSSID;
    public final TextView tvSsidError;
    public final TextInputLayout tilWifiPassword;
    public final TextInputEditText etWifiPassword;
    public final TextView tvPasswordError;
    public final MaterialButton btnConnect;
    public final MaterialButton btnSearchForNetworks;
    public final ProgressBar pbLoading;
    public final FrameLayout flContainer;
    /**
     * These three are not constructor parameters and bind never checks them. Each is null when its
     * id is absent from the layout.
     */
    public final TextView titleLabel;
    public final TextView subtitleText;
    public final TextView passwordLabel;

    public FragCommonObWifiPasswordBinding(ScrollView rootView, PsArrowBackButtonView btnBack, TextInputLayout tilWifiSSID, TextInputEditText etWifiSSID, TextView tvSsidError, TextInputLayout tilWifiPassword, TextInputEditText etWifiPassword, TextView tvPasswordError, MaterialButton btnConnect, MaterialButton btnSearchForNetworks, ProgressBar pbLoading, FrameLayout flContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tilWifiSSID = tilWifiSSID;
        this.etWifiSSID = etWifiSSID;
        this.tvSsidError = tvSsidError;
        this.tilWifiPassword = tilWifiPassword;
        this.etWifiPassword = etWifiPassword;
        this.tvPasswordError = tvPasswordError;
        this.btnConnect = btnConnect;
        this.btnSearchForNetworks = btnSearchForNetworks;
        this.pbLoading = pbLoading;
        this.flContainer = flContainer;
        // The constructor dereferences rootView here, so passing a null root throws
        // NullPointerException. The explicit cast throws ClassCastException if the view at that id
        // is not a TextView.
        this.titleLabel = (TextView) rootView.findViewById(R.id.tv_wifi_title);
        this.subtitleText = (TextView) rootView.findViewById(R.id.tv_wifi_subtitle);
        this.passwordLabel = (TextView) rootView.findViewById(R.id.tv_wifi_password_label);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragCommonObWifiPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the returned view is the ScrollView itself.
     * Attaching, when requested, is done afterwards and needs a non-null parent.
     */
    public static FragCommonObWifiPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_common_ob_wifi_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCommonObWifiPasswordBinding bind(View rootView) {
        // Each lookup overwrites id before its null check. The message from missingView therefore
        // names the first of the eleven views that is missing, in the order written here.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.til_wifi_ssid;
        TextInputLayout tilWifiSSID = rootView.findViewById(id);
        if (tilWifiSSID == null) {
            throw missingView(rootView, id);
        }
        // The edit text is looked up on the root, not inside tilWifiSSID, so a view with id
        // et_wifi_ssid anywhere under the root is accepted, whichever container it sits in.
        id = R.id.et_wifi_ssid;
        TextInputEditText etWifiSSID = rootView.findViewById(id);
        if (etWifiSSID == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_ssid_error;
        TextView tvSsidError = rootView.findViewById(id);
        if (tvSsidError == null) {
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
        id = R.id.pb_loading;
        ProgressBar pbLoading = rootView.findViewById(id);
        if (pbLoading == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fl_container;
        FrameLayout flContainer = rootView.findViewById(id);
        if (flContainer == null) {
            throw missingView(rootView, id);
        }
        // The three optional labels are not passed in. The constructor fetches them from the cast
        // root after the required views are known to exist.
        return new FragCommonObWifiPasswordBinding((ScrollView) rootView, btnBack, tilWifiSSID, etWifiSSID, tvSsidError, tilWifiPassword, etWifiPassword, tvPasswordError, btnConnect, btnSearchForNetworks, pbLoading, flContainer);
    }

    /**
     * Builds the exception only; each call site in bind throws it.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
