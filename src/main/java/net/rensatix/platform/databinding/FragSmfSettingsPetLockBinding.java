/*
 * Binds the frag_smf_settings_pet_lock layout, whose LinearLayout root must contain the single
 * btn_allow_locking switch.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_pet_lock, written in the shape of the generated ones.
 */
public final class FragSmfSettingsPetLockBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SwitchCompat btnAllowLocking;

    public FragSmfSettingsPetLockBinding(LinearLayout rootView, SwitchCompat btnAllowLocking) {
        this.rootView = rootView;
        this.btnAllowLocking = btnAllowLocking;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsPetLockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsPetLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout_ attributes become LayoutParams; addView
        // attaches the view when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.frag_smf_settings_pet_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsPetLockBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_allow_locking;
        // A tree without btn_allow_locking fails here with a NullPointerException naming the id,
        // before the root cast below is tried.
        SwitchCompat btnAllowLocking = rootView.findViewById(id);
        if (btnAllowLocking == null) {
            throw missingView(rootView, id);
        }
        // Throws ClassCastException if the root of the tree passed in is not a LinearLayout.
        return new FragSmfSettingsPetLockBinding((LinearLayout) rootView, btnAllowLocking);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
