/*
 * Binds the Wi-Fi intro step of frag_scf_ob_intro_wifi: back button, an illustration, a help
 * button and the continue button. Callers use inflate, which inflates and then binds, or bind on
 * an existing tree. bind fails fast on the first missing id, so returned fields are never null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_intro_wifi, written in the shape of the generated ones.
 */
public final class FragScfObIntroWifiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final ImageView ivIllustration;
    /**
     * A second MaterialButton beside btnContinue. Its id, btn_wifi_help, is what keeps the two
     * apart in bind.
     */
    public final MaterialButton btnWifiHelp;
    public final MaterialButton btnContinue;

    public FragScfObIntroWifiBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, ImageView ivIllustration, MaterialButton btnWifiHelp, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivIllustration = ivIllustration;
        this.btnWifiHelp = btnWifiHelp;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObIntroWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so the returned view is the layout root. With
     * attachToParent true, the root is added to parent afterwards, which requires parent to be
     * non-null.
     */
    public static FragScfObIntroWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_intro_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObIntroWifiBinding bind(View rootView) {
        // Checks run in field order: btn_back, iv_illustration, btn_wifi_help, btn_continue. If
        // two are absent, only the earlier one is reported, because the first throw ends bind.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_illustration;
        ImageView ivIllustration = rootView.findViewById(id);
        if (ivIllustration == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_wifi_help;
        MaterialButton btnWifiHelp = rootView.findViewById(id);
        if (btnWifiHelp == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // The root goes in first and the children follow in lookup order, matching the
        // constructor's parameters one for one.
        return new FragScfObIntroWifiBinding((LinearLayout) rootView, btnBack, ivIllustration, btnWifiHelp, btnContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
