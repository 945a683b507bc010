/*
 * Binds frag_sdt_dialog_confirm_velno_nix, a LinearLayout holding two MaterialButtons:
 * btn_velno_nix and btn_close. It uses plain View.findViewById instead of the ViewBindings helper,
 * with the same fail-fast check on each id. The inflate overloads feed bind, and getRoot exposes
 * the LinearLayout to whoever shows the dialog content.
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
 * View binding of layout frag_sdt_dialog_confirm_velno_nix, written in the shape of the generated ones.
 */
public final class FragSdtDialogConfirmVelnoNixBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnVelnoNix;
    public final MaterialButton btnClose;

    public FragSdtDialogConfirmVelnoNixBinding(LinearLayout rootView, MaterialButton btnVelnoNix, MaterialButton btnClose) {
        this.rootView = rootView;
        this.btnVelnoNix = btnVelnoNix;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtDialogConfirmVelnoNixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtDialogConfirmVelnoNixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout params. attachToParent true
        // requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.frag_sdt_dialog_confirm_velno_nix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSdtDialogConfirmVelnoNixBinding bind(View rootView) {
        // The initial 0 is overwritten before any use; id only carries the current lookup into
        // missingView.
        int id = 0;
        id = R.id.btn_velno_nix;
        // findViewById also matches the root itself and descendants at any depth, so the id must
        // resolve to a MaterialButton or the assignment throws a ClassCastException.
        MaterialButton btnVelnoNix = rootView.findViewById(id);
        if (btnVelnoNix == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_close;
        MaterialButton btnClose = rootView.findViewById(id);
        if (btnClose == null) {
            throw missingView(rootView, id);
        }
        return new FragSdtDialogConfirmVelnoNixBinding((LinearLayout) rootView, btnVelnoNix, btnClose);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // Resolves the id to its package-qualified resource name, e.g. package:id/btn_close, for
        // the exception text.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
