/*
 * Binds the frag_scf3_edit_event layout: header texts, a pet card with avatar and name, a waste
 * card with icon and text, a divider and a delete button. inflate passes the root to bind, which
 * looks up the ten views with View.findViewById and throws the exception from missingView on the
 * first absent one. Unlike the other bindings here, it builds that exception in a helper and
 * reuses one id variable across the lookups.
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
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf3_edit_event, written in the shape of the generated ones.
 */
public final class FragScf3EditEventBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView header;
    public final TextView subHeader;
    public final MaterialCardView mcvPet;
    public final ImageView ivAvatar;
    public final TextView petName;
    public final MaterialCardView mcvWaste;
    public final ImageView wasteIcon;
    public final TextView petWaste;
    public final View divider3;
    public final MaterialButton btnDeleteActivity;

    /**
     * Stores the ten views and the root as given; only bind checks them.
     */
    public FragScf3EditEventBinding(LinearLayout rootView, TextView header, TextView subHeader, MaterialCardView mcvPet, ImageView ivAvatar, TextView petName, MaterialCardView mcvWaste, ImageView wasteIcon, TextView petWaste, View divider3, MaterialButton btnDeleteActivity) {
        this.rootView = rootView;
        this.header = header;
        this.subHeader = subHeader;
        this.mcvPet = mcvPet;
        this.ivAvatar = ivAvatar;
        this.petName = petName;
        this.mcvWaste = mcvWaste;
        this.wasteIcon = wasteIcon;
        this.petWaste = petWaste;
        this.divider3 = divider3;
        this.btnDeleteActivity = btnDeleteActivity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3EditEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScf3EditEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root instead of the parent, which bind requires.
        View root = inflater.inflate(R.layout.frag_scf3_edit_event, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScf3EditEventBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so each failure branch reports the id whose
        // lookup just returned null.
        int id;
        id = R.id.header;
        // View.findViewById also matches the root itself, not only the views below it.
        TextView header = rootView.findViewById(id);
        if (header == null) {
            // missingView returns the exception and this line throws it, so the compiler knows the
            // branch ends and treats header as set on the path that continues.
            throw missingView(rootView, id);
        }
        id = R.id.sub_header;
        TextView subHeader = rootView.findViewById(id);
        if (subHeader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mcv_pet;
        MaterialCardView mcvPet = rootView.findViewById(id);
        if (mcvPet == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_avatar;
        ImageView ivAvatar = rootView.findViewById(id);
        if (ivAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_name;
        TextView petName = rootView.findViewById(id);
        if (petName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mcv_waste;
        MaterialCardView mcvWaste = rootView.findViewById(id);
        if (mcvWaste == null) {
            throw missingView(rootView, id);
        }
        id = R.id.waste_icon;
        ImageView wasteIcon = rootView.findViewById(id);
        if (wasteIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_waste;
        TextView petWaste = rootView.findViewById(id);
        if (petWaste == null) {
            throw missingView(rootView, id);
        }
        // divider3 is typed as a plain View, so a view of any class with this id is accepted.
        id = R.id.divider3;
        View divider3 = rootView.findViewById(id);
        if (divider3 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_delete_activity;
        MaterialButton btnDeleteActivity = rootView.findViewById(id);
        if (btnDeleteActivity == null) {
            throw missingView(rootView, id);
        }
        // The cast fails with ClassCastException unless the root is a LinearLayout.
        return new FragScf3EditEventBinding((LinearLayout) rootView, header, subHeader, mcvPet, ivAvatar, petName, mcvWaste, wasteIcon, petWaste, divider3, btnDeleteActivity);
    }

    /**
     * Builds the exception but does not throw it. The message ends with the id's full resource
     * name from getResourceName.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
