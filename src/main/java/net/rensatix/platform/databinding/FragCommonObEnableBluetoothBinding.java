/*
 * Holds the views of the enable-Bluetooth onboarding step: two MaterialButtons and two
 * secondary-message TextViews under a LinearLayout root. bind is the only code that resolves them.
 * It looks up four ids in order and refuses to build the binding if any is absent, while the
 * inflate overloads just produce the root and pass it on.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_common_ob_enable_bluetooth, written in the shape of the generated ones.
 */
public final class FragCommonObEnableBluetoothBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnEnable;
    public final MaterialButton btnExitSetup;
    public final TextView tvSecondaryMessage;
    public final TextView tvSecondaryMessage2;

    public FragCommonObEnableBluetoothBinding(LinearLayout rootView, MaterialButton btnEnable, MaterialButton btnExitSetup, TextView tvSecondaryMessage, TextView tvSecondaryMessage2) {
        this.rootView = rootView;
        this.btnEnable = btnEnable;
        this.btnExitSetup = btnExitSetup;
        this.tvSecondaryMessage = tvSecondaryMessage;
        this.tvSecondaryMessage2 = tvSecondaryMessage2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach. The root gets no layout params from a
     * parent, and its own layout_ attributes are not applied.
     */
    public static FragCommonObEnableBluetoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCommonObEnableBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_common_ob_enable_bluetooth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCommonObEnableBluetoothBinding bind(View rootView) {
        // The starting 0 is never read. Each lookup sets id first, so the exception names the
        // first missing view in the order btn_enable, btn_exit_setup, tv_secondary_message,
        // tv_secondary_message2.
        int id = 0;
        id = R.id.btn_enable;
        MaterialButton btnEnable = rootView.findViewById(id);
        if (btnEnable == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_exit_setup;
        MaterialButton btnExitSetup = rootView.findViewById(id);
        if (btnExitSetup == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_secondary_message;
        TextView tvSecondaryMessage = rootView.findViewById(id);
        if (tvSecondaryMessage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_secondary_message2;
        TextView tvSecondaryMessage2 = rootView.findViewById(id);
        if (tvSecondaryMessage2 == null) {
            throw missingView(rootView, id);
        }
        // Two pairs of arguments share a type. Swapping btnEnable with btnExitSetup, or the two
        // TextViews, would still compile but bind the wrong views.
        return new FragCommonObEnableBluetoothBinding((LinearLayout) rootView, btnEnable, btnExitSetup, tvSecondaryMessage, tvSecondaryMessage2);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
