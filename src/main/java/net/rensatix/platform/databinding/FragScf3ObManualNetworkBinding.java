/*
 * Holds the views of the frag_scf3_ob_manual_network layout: a sheet title and dismiss icon, two
 * texts, an input layout, two text fields, and submit and dismiss buttons. Both inflate overloads
 * end in bind, which resolves the nine children in a fixed order and throws on the first absent
 * one, so a binding built that way holds no null view. The root must be a LinearLayout, since bind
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf3_ob_manual_network (the litter box setup's network credentials
 * sheet), written in the shape of the generated ones.
 */
public final class FragScf3ObManualNetworkBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvBottomSheetTitle;
    public final ImageView ivDismiss;
    public final TextView tvNetworkTitle;
    public final TextView tvNetworkInfo;
    /**
     * Although named with a tv prefix, this is a TextInputLayout, a container around an input
     * field rather than a TextView, so its text is set through hint and error, not setText;
     * tvNetworkPassword below is likewise an editable TextInputEditText.
     */
    public final TextInputLayout tvInputTitle;
    public final TextInputEditText etNetworkName;
    public final TextInputEditText tvNetworkPassword;
    public final MaterialButton btnSubmit;
    public final MaterialButton btnDismiss;

    public FragScf3ObManualNetworkBinding(LinearLayout rootView, TextView tvBottomSheetTitle, ImageView ivDismiss, TextView tvNetworkTitle, TextView tvNetworkInfo, TextInputLayout tvInputTitle, TextInputEditText etNetworkName, TextInputEditText tvNetworkPassword, MaterialButton btnSubmit, MaterialButton btnDismiss) {
        this.rootView = rootView;
        this.tvBottomSheetTitle = tvBottomSheetTitle;
        this.ivDismiss = ivDismiss;
        this.tvNetworkTitle = tvNetworkTitle;
        this.tvNetworkInfo = tvNetworkInfo;
        this.tvInputTitle = tvInputTitle;
        this.etNetworkName = etNetworkName;
        this.tvNetworkPassword = tvNetworkPassword;
        this.btnSubmit = btnSubmit;
        this.btnDismiss = btnDismiss;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3ObManualNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the parent only lends layout params; with attachToParent
     * true the root is appended as the parent's last child, and a null parent then throws a
     * NullPointerException at addView.
     */
    public static FragScf3ObManualNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_manual_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reuses the local id so missingView can name whichever view failed; the checks
     * run in field order, so with both iv_dismiss and btn_submit absent the exception names
     * iv_dismiss.
     */
    public static FragScf3ObManualNetworkBinding bind(View rootView) {
        int id;
        id = R.id.tv_bottom_sheet_title;
        TextView tvBottomSheetTitle = rootView.findViewById(id);
        if (tvBottomSheetTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_dismiss;
        ImageView ivDismiss = rootView.findViewById(id);
        if (ivDismiss == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_network_title;
        TextView tvNetworkTitle = rootView.findViewById(id);
        if (tvNetworkTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_network_info;
        TextView tvNetworkInfo = rootView.findViewById(id);
        if (tvNetworkInfo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_input_title;
        TextInputLayout tvInputTitle = rootView.findViewById(id);
        if (tvInputTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_network_name;
        TextInputEditText etNetworkName = rootView.findViewById(id);
        if (etNetworkName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_network_password;
        TextInputEditText tvNetworkPassword = rootView.findViewById(id);
        if (tvNetworkPassword == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_submit;
        MaterialButton btnSubmit = rootView.findViewById(id);
        if (btnSubmit == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_dismiss;
        MaterialButton btnDismiss = rootView.findViewById(id);
        if (btnDismiss == null) {
            throw missingView(rootView, id);
        }
        // The cast is unchecked, so a layout whose root is not a LinearLayout fails with
        // ClassCastException only after all nine children were found.
        return new FragScf3ObManualNetworkBinding((LinearLayout) rootView, tvBottomSheetTitle, ivDismiss, tvNetworkTitle, tvNetworkInfo, tvInputTitle, etNetworkName, tvNetworkPassword, btnSubmit, btnDismiss);
    }

    /**
     * Returned rather than thrown so each call site can use throw, which tells the compiler the
     * path ends; the message holds the resource's full package:type/entry name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
