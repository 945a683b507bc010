/*
 * Binds the avatar image, icon, description text and done button of the pairing-success layout to
 * final fields. inflate builds the layout and passes its root to bind. bind looks up the four ids
 * in order, throws a NullPointerException naming the first absent one, and casts the root to
 * LinearLayout.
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

/**
 * View binding of layout frag_csd_pp_success, written in the shape of the generated ones.
 */
public final class FragCsdPpSuccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPetAvatar;
    public final ImageView openCloseIcon;
    public final TextView pairingSuccessDes;
    public final MaterialButton btnDone;

    public FragCsdPpSuccessBinding(LinearLayout rootView, ImageView ivPetAvatar, ImageView openCloseIcon, TextView pairingSuccessDes, MaterialButton btnDone) {
        this.rootView = rootView;
        this.ivPetAvatar = ivPetAvatar;
        this.openCloseIcon = openCloseIcon;
        this.pairingSuccessDes = pairingSuccessDes;
        this.btnDone = btnDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdPpSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens in the next step, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_csd_pp_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpSuccessBinding bind(View rootView) {
        int id = 0;
        // iv_pet_avatar is the same R.id constant the existing-key-found binding uses, since one
        // id name maps to one value. The search covers only this root's tree, so the shared value
        // does not clash.
        id = R.id.iv_pet_avatar;
        ImageView ivPetAvatar = rootView.findViewById(id);
        if (ivPetAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.open_close_icon;
        ImageView openCloseIcon = rootView.findViewById(id);
        if (openCloseIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pairing_success_des;
        TextView pairingSuccessDes = rootView.findViewById(id);
        if (pairingSuccessDes == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_done;
        // findViewById is generic and its result is cast on assignment, so a view at btn_done that
        // is not a MaterialButton throws ClassCastException here.
        MaterialButton btnDone = rootView.findViewById(id);
        if (btnDone == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdPpSuccessBinding((LinearLayout) rootView, ivPetAvatar, openCloseIcon, pairingSuccessDes, btnDone);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
