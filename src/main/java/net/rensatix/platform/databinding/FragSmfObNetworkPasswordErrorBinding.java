/*
 * Binds frag_smf_ob_network_password_error, a LinearLayout root with one MaterialButton, found by
 * id button with no missing-view check.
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
 * View binding of layout frag_smf_ob_network_password_error, written in the shape of the generated ones.
 */
public final class FragSmfObNetworkPasswordErrorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;

    public FragSmfObNetworkPasswordErrorBinding(LinearLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfObNetworkPasswordErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfObNetworkPasswordErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the next step and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.frag_smf_ob_network_password_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfObNetworkPasswordErrorBinding bind(View rootView) {
        // findViewById returns null for an absent id, so button can be null here, while a
        // non-MaterialButton with that id throws a ClassCastException.
        return new FragSmfObNetworkPasswordErrorBinding((LinearLayout) rootView, (MaterialButton) rootView.findViewById(R.id.button));
    }

}
