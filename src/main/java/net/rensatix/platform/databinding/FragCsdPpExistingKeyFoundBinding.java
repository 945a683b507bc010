/*
 * Keeps the seven required views of the existing-key-found layout in final fields for the screen
 * that shows it. inflate builds the layout from its resource and hands the root to bind, and bind
 * also accepts a tree inflated elsewhere. Every lookup must succeed, or bind throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout because bind
 * casts it.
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
 * View binding of layout frag_csd_pp_existing_key_found, written in the shape of the generated ones.
 */
public final class FragCsdPpExistingKeyFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPetAvatar;
    public final ImageView ivKeyType;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final MaterialButton btnTransfer;
    public final MaterialButton btnRescan;
    public final MaterialButton btnScanForPet;

    public FragCsdPpExistingKeyFoundBinding(LinearLayout rootView, ImageView ivPetAvatar, ImageView ivKeyType, TextView tvTitle, TextView tvDescription, MaterialButton btnTransfer, MaterialButton btnRescan, MaterialButton btnScanForPet) {
        this.rootView = rootView;
        this.ivPetAvatar = ivPetAvatar;
        this.ivKeyType = ivKeyType;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnTransfer = btnTransfer;
        this.btnRescan = btnRescan;
        this.btnScanForPet = btnScanForPet;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpExistingKeyFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching, so it takes the parent's layout
     * params. addView runs only when attachToParent is true, which then needs a non-null parent.
     */
    public static FragCsdPpExistingKeyFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_pp_existing_key_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpExistingKeyFoundBinding bind(View rootView) {
        // Lookups follow the constructor's argument order, from iv_pet_avatar to btn_scan_for_pet,
        // so when several ids are absent the earliest in that order is reported.
        int id = 0;
        id = R.id.iv_pet_avatar;
        ImageView ivPetAvatar = rootView.findViewById(id);
        if (ivPetAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_key_type;
        ImageView ivKeyType = rootView.findViewById(id);
        if (ivKeyType == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_description;
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_transfer;
        MaterialButton btnTransfer = rootView.findViewById(id);
        if (btnTransfer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_rescan;
        MaterialButton btnRescan = rootView.findViewById(id);
        if (btnRescan == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_scan_for_pet;
        MaterialButton btnScanForPet = rootView.findViewById(id);
        if (btnScanForPet == null) {
            throw missingView(rootView, id);
        }
        // Each call builds a new binding. Binding the same tree twice gives two objects that hold
        // the same view instances, since findViewById returns the views already in the tree.
        return new FragCsdPpExistingKeyFoundBinding((LinearLayout) rootView, ivPetAvatar, ivKeyType, tvTitle, tvDescription, btnTransfer, btnRescan, btnScanForPet);
    }

    /**
     * Builds the exception rather than throwing it, so each check in bind reads as throw
     * missingView(...) and the compiler sees the branch end.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
