/*
 * Binds frag_smf_ob_intro_wifi_instructions: a cancel button, a device-visibility button and a
 * LinearLayout container, all under a LinearLayout root. Unlike most bindings here, bind has no
 * missing-view check. The inflate overloads pass their view straight to it.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_ob_intro_wifi_instructions, written in the shape of the generated ones.
 */
public final class FragSmfObIntroWifiInstructionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnScfDeviceVisibility;
    public final LinearLayout llBtnSmfObWifiListContinue;

    public FragSmfObIntroWifiInstructionsBinding(LinearLayout rootView, MaterialButton btnCancel, MaterialButton btnScfDeviceVisibility, LinearLayout llBtnSmfObWifiListContinue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnScfDeviceVisibility = btnScfDeviceVisibility;
        this.llBtnSmfObWifiListContinue = llBtnSmfObWifiListContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfObIntroWifiInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfObIntroWifiInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; addView attaches the root when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.frag_smf_ob_intro_wifi_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfObIntroWifiInstructionsBinding bind(View rootView) {
        // Each lookup is cast and passed directly to the constructor. An absent id leaves that
        // field null instead of throwing, and a view of another class throws a ClassCastException
        // at its cast.
        return new FragSmfObIntroWifiInstructionsBinding((LinearLayout) rootView, (MaterialButton) rootView.findViewById(R.id.btnCancel), (MaterialButton) rootView.findViewById(R.id.btnScfDeviceVisibility), (LinearLayout) rootView.findViewById(R.id.llBtnSmfObWifiListContinue));
    }

}
