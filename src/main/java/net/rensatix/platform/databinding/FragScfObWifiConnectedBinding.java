/*
 * Binds the Wi-Fi-connected step of frag_scf_ob_wifi_connected: back button, a status icon, a
 * title and a secondary button. inflate leads to bind, which resolves four ids in field order and
 * throws on the first absent one.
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
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_wifi_connected, written in the shape of the generated ones.
 */
public final class FragScfObWifiConnectedBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Uses the shared btn_back id but is typed MaterialButton, not PsArrowBackButtonView as in the
     * other onboarding bindings. The view under btn_back in this layout must be a MaterialButton
     * or a subclass, or bind throws ClassCastException.
     */
    public final MaterialButton btnBack;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final MaterialButton btnSecondary;

    public FragScfObWifiConnectedBinding(LinearLayout rootView, MaterialButton btnBack, ImageView statusIcon, TextView titleText, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObWifiConnectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the layout root for bind. Attaching is done here
     * on request, which needs parent to be non-null.
     */
    public static FragScfObWifiConnectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_wifi_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObWifiConnectedBinding bind(View rootView) {
        // If status_icon is absent, the exception names status_icon, since id is set just before
        // its lookup, and title_text and btn_secondary are not checked.
        int id;
        id = R.id.btn_back;
        MaterialButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.status_icon;
        ImageView statusIcon = rootView.findViewById(id);
        if (statusIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title_text;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_secondary;
        MaterialButton btnSecondary = rootView.findViewById(id);
        if (btnSecondary == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to LinearLayout, and the children are passed in the order they were
        // found.
        return new FragScfObWifiConnectedBinding((LinearLayout) rootView, btnBack, statusIcon, titleText, btnSecondary);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
