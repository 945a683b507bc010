/*
 * Holds the views of the frag_smf_settings_wi_fi layout: a LinearLayout root and one
 * MaterialButton. inflate reads the layout without attaching it and adds it to the parent only
 * when asked. It then hands the new root to bind, which looks up the button and wraps both in an
 * instance. A caller that already holds an inflated root can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_wi_fi, written in the shape of the generated ones.
 */
public final class FragSmfSettingsWiFiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnWifi;

    public FragSmfSettingsWiFiBinding(LinearLayout rootView, MaterialButton btnWifi) {
        this.rootView = rootView;
        this.btnWifi = btnWifi;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsWiFiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout parameters from it. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    public static FragSmfSettingsWiFiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_smf_settings_wi_fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsWiFiBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_wifi;
        MaterialButton btnWifi = rootView.findViewById(id);
        if (btnWifi == null) {
            throw missingView(rootView, id);
        }
        return new FragSmfSettingsWiFiBinding((LinearLayout) rootView, btnWifi);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
