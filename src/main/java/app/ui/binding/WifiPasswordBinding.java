/*
 * Holds typed references to the views of the frag_smf_ob_wifi_password layout: a title, two
 * images, the network-name input layout and field, a password field and a continue button. Unlike
 * the other inflating bindings here it has no two-argument inflate; the one-argument form passes a
 * null parent into the three-argument one. That form inflates the layout and passes the tree to
 * bind, which uses the inflated view as the ScrollView root and finds the rest by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;

/** View binding of the frag_smf_ob_wifi_password layout (the Smf onboarding's Wi-Fi password step). */
public final class WifiPasswordBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView tvWifiTitle;
    public final ImageView ivWifiIcon;
    public final ImageView ivProgress;
    public final TextInputLayout tilWifiSSID;
    public final TextInputEditText etWifiSSID;
    public final TextInputEditText etWifiPassword;
    public final MaterialButton btnContinue;

    public WifiPasswordBinding(ScrollView root, TextView tvWifiTitle, ImageView ivWifiIcon, ImageView ivProgress, TextInputLayout tilWifiSSID, TextInputEditText etWifiSSID, TextInputEditText etWifiPassword, MaterialButton btnContinue) {
        this.root = root;
        this.tvWifiTitle = tvWifiTitle;
        this.ivWifiIcon = ivWifiIcon;
        this.ivProgress = ivProgress;
        this.tilWifiSSID = tilWifiSSID;
        this.etWifiSSID = etWifiSSID;
        this.etWifiPassword = etWifiPassword;
        this.btnContinue = btnContinue;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static WifiPasswordBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no container layout params, and false keeps it detached.
        return inflate(inflater, null, false);
    }

    public static WifiPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root its layout params; the attach
        // happens below only on request and then needs a non-null parent.
        View view = inflater.inflate(R.layout.frag_smf_ob_wifi_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WifiPasswordBinding bind(View view) {
        // tilWifiSSID and etWifiSSID are looked up separately, so each field holds its own view.
        // An id absent from the tree leaves its field null, and a view of another type, or a root
        // that is not a ScrollView, throws ClassCastException.
        return new WifiPasswordBinding((ScrollView) view, (TextView) view.findViewById(R.id.tvWifiTitle), (ImageView) view.findViewById(R.id.ivWifiIcon), (ImageView) view.findViewById(R.id.ivProgress), (TextInputLayout) view.findViewById(R.id.tilWifiSSID), (TextInputEditText) view.findViewById(R.id.etWifiSSID), (TextInputEditText) view.findViewById(R.id.etWifiPassword), (MaterialButton) view.findViewById(R.id.btnContinue));
    }
}
