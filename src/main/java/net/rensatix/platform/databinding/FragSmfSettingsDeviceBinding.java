/*
 * Holds direct references to the views of the frag_smf_settings_device layout so callers need not
 * look them up again. Either inflate overload builds the view tree, adds it to a parent if asked,
 * and hands it to bind. bind finds each of the seven required children by id and stops at the
 * first one that is absent. bind also works on a tree inflated elsewhere, as long as its root is a
 * LinearLayout; the instance holds nothing beyond the final fields set once in the constructor.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_device, written in the shape of the generated ones.
 */
public final class FragSmfSettingsDeviceBinding implements ViewBinding {
    /**
     * The view passed to bind, cast in bind; a tree whose top element is not a LinearLayout makes
     * bind throw ClassCastException, and only after every child lookup has passed.
     */
    public final LinearLayout rootView;
    public final RelativeLayout rlBtnSelreTraDetails;
    public final TextView tvSmfProductTitle;
    public final TextView tvSmfProductName;
    public final EditText etSmfRenameProduct;
    public final ImageView ivRenameProduct;
    public final TextView tvSmfThingName;
    public final MaterialButton btnRemoveSelreTra;

    /**
     * Stores the references exactly as given, with no null checks; only bind verifies that each
     * child exists, so a direct caller must supply non-null views itself.
     */
    public FragSmfSettingsDeviceBinding(LinearLayout rootView, RelativeLayout rlBtnSelreTraDetails, TextView tvSmfProductTitle, TextView tvSmfProductName, EditText etSmfRenameProduct, ImageView ivRenameProduct, TextView tvSmfThingName, MaterialButton btnRemoveSelreTra) {
        this.rootView = rootView;
        this.rlBtnSelreTraDetails = rlBtnSelreTraDetails;
        this.tvSmfProductTitle = tvSmfProductTitle;
        this.tvSmfProductName = tvSmfProductName;
        this.etSmfRenameProduct = etSmfRenameProduct;
        this.ivRenameProduct = ivRenameProduct;
        this.tvSmfThingName = tvSmfThingName;
        this.btnRemoveSelreTra = btnRemoveSelreTra;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsDeviceBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent type to build LayoutParams from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater turn the root's layout_
        // attributes into LayoutParams for that parent without adding the view yet.
        View root = inflater.inflate(R.layout.frag_smf_settings_device, parent, false);
        // attachToParent true requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsDeviceBinding bind(View rootView) {
        // id holds the id of the lookup in progress, so each throw reports the view that was
        // actually missing.
        int id = 0;
        id = R.id.rl_btn_selre_tra_details;
        RelativeLayout rlBtnSelreTraDetails = rootView.findViewById(id);
        if (rlBtnSelreTraDetails == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_smf_product_title;
        TextView tvSmfProductTitle = rootView.findViewById(id);
        if (tvSmfProductTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_smf_product_name;
        TextView tvSmfProductName = rootView.findViewById(id);
        if (tvSmfProductName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_smf_rename_product;
        EditText etSmfRenameProduct = rootView.findViewById(id);
        if (etSmfRenameProduct == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_rename_product;
        ImageView ivRenameProduct = rootView.findViewById(id);
        if (ivRenameProduct == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_smf_thing_name;
        TextView tvSmfThingName = rootView.findViewById(id);
        if (tvSmfThingName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_remove_selre_tra;
        MaterialButton btnRemoveSelreTra = rootView.findViewById(id);
        if (btnRemoveSelreTra == null) {
            throw missingView(rootView, id);
        }
        return new FragSmfSettingsDeviceBinding((LinearLayout) rootView, rlBtnSelreTraDetails, tvSmfProductTitle, tvSmfProductName, etSmfRenameProduct, ivRenameProduct, tvSmfThingName, btnRemoveSelreTra);
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw missingView(...) and
     * the branch visibly ends. The message carries the full resource name of the id, of the form
     * package:id/entry, for example ending in id/tv_smf_product_name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
