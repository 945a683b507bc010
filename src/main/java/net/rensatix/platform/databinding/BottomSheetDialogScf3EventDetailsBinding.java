/*
 * Inflates the event details sheet, or binds an inflated copy, and exposes its close icon, pet
 * avatar, five text fields (pet name, time, weight, waste, duration) and an edit button as typed
 * fields. bind checks the eight children in declaration order, stopping at the first one absent
 * and throwing an exception that names its resource; the root view must itself be a LinearLayout.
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
 * View binding of layout bottom_sheet_dialog_scf3_event_details, written in the shape of the generated ones.
 */
public final class BottomSheetDialogScf3EventDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivAvatar;
    public final TextView tvPetName;
    public final TextView tvTime;
    public final TextView tvWeight;
    public final TextView tvWaste;
    public final TextView tvDuration;
    public final MaterialButton btnEdit;

    /**
     * Takes already-resolved views and stores them unchecked; bind is the path that guarantees
     * none is null.
     */
    public BottomSheetDialogScf3EventDetailsBinding(LinearLayout rootView, ImageView ivClose, ImageView ivAvatar, TextView tvPetName, TextView tvTime, TextView tvWeight, TextView tvWaste, TextView tvDuration, MaterialButton btnEdit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivAvatar = ivAvatar;
        this.tvPetName = tvPetName;
        this.tvTime = tvTime;
        this.tvWeight = tvWeight;
        this.tvWaste = tvWaste;
        this.tvDuration = tvDuration;
        this.btnEdit = btnEdit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDialogScf3EventDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent with false gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, as the root is added to it by hand after
     * inflation.
     */
    public static BottomSheetDialogScf3EventDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout's root rather than parent, which
        // bind needs for its LinearLayout cast.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_scf3_event_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDialogScf3EventDetailsBinding bind(View rootView) {
        // Holds the ID of the current lookup, so when tv_weight is missing after the first four
        // succeed, the message names tv_weight.
        int id;
        id = R.id.iv_close;
        ImageView ivClose = rootView.findViewById(id);
        if (ivClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_avatar;
        ImageView ivAvatar = rootView.findViewById(id);
        if (ivAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_name;
        TextView tvPetName = rootView.findViewById(id);
        if (tvPetName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_time;
        TextView tvTime = rootView.findViewById(id);
        if (tvTime == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_weight;
        TextView tvWeight = rootView.findViewById(id);
        if (tvWeight == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_waste;
        TextView tvWaste = rootView.findViewById(id);
        if (tvWaste == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_duration;
        TextView tvDuration = rootView.findViewById(id);
        if (tvDuration == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_edit;
        MaterialButton btnEdit = rootView.findViewById(id);
        if (btnEdit == null) {
            throw missingView(rootView, id);
        }
        // Arguments follow the constructor's order; several TextView slots share a type, so only
        // their position ties each view to its field.
        return new BottomSheetDialogScf3EventDetailsBinding((LinearLayout) rootView, ivClose, ivAvatar, tvPetName, tvTime, tvWeight, tvWaste, tvDuration, btnEdit);
    }

    /**
     * Returns rather than throws so each call site reads throw missingView(...); getResourceName
     * gives the package:type/name text of the ID.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
