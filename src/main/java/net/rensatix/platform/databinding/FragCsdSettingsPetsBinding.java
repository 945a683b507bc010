/*
 * Binds the title, loading indicator, pet list and scan button of the pets settings layout to
 * final fields. inflate loads the layout and hands the root to bind. bind looks up the four ids in
 * order, throws a NullPointerException naming the first absent one, and casts the root to
 * LinearLayout before building the binding.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_settings_pets, written in the shape of the generated ones.
 */
public final class FragCsdSettingsPetsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final ProgressBar pbLoadingContent;
    public final RecyclerView rvPetsList;
    public final MaterialButton btnScanForPet;

    public FragCsdSettingsPetsBinding(LinearLayout rootView, TextView title, ProgressBar pbLoadingContent, RecyclerView rvPetsList, MaterialButton btnScanForPet) {
        this.rootView = rootView;
        this.title = title;
        this.pbLoadingContent = pbLoadingContent;
        this.rvPetsList = rvPetsList;
        this.btnScanForPet = btnScanForPet;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdSettingsPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdSettingsPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, and the view is added to it only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_csd_settings_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdSettingsPetsBinding bind(View rootView) {
        int id = 0;
        // R.id.title is also looked up by other bindings, but the search is limited to this root's
        // tree, so only this layout's title is found.
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pb_loading_content;
        ProgressBar pbLoadingContent = rootView.findViewById(id);
        if (pbLoadingContent == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_pets_list;
        // The RecyclerView is stored as found. bind sets nothing on it, so its adapter and all
        // other state are left to the caller.
        RecyclerView rvPetsList = rootView.findViewById(id);
        if (rvPetsList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_scan_for_pet;
        MaterialButton btnScanForPet = rootView.findViewById(id);
        if (btnScanForPet == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdSettingsPetsBinding((LinearLayout) rootView, title, pbLoadingContent, rvPetsList, btnScanForPet);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
