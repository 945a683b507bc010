/*
 * Wraps the provisioning-status layout: a LinearLayout root with a status icon, title and message
 * texts, a second icon, and a primary and a secondary MaterialButton. inflate creates the root and
 * calls bind, which looks up the six children in a fixed order. The binding is created only when
 * all six exist, and its public final fields then stay fixed for the life of the object.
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
 * View binding of layout frag_common_ob_provisioning_status, written in the shape of the generated ones.
 */
public final class FragCommonObProvisioningStatusBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final ImageView ivPrimaryIcon;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    public FragCommonObProvisioningStatusBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvMessage, ImageView ivPrimaryIcon, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.ivPrimaryIcon = ivPrimaryIcon;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCommonObProvisioningStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or the manual addView throws. With false,
     * parent only shapes the root's layout params.
     */
    public static FragCommonObProvisioningStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_common_ob_provisioning_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCommonObProvisioningStatusBinding bind(View rootView) {
        // id is declared without a value because each step assigns it before use. The exception
        // from missingView names the id from the most recent assignment.
        int id;
        id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_message;
        TextView tvMessage = rootView.findViewById(id);
        if (tvMessage == null) {
            throw missingView(rootView, id);
        }
        // ivPrimaryIcon is a second required ImageView, separate from ivIcon. A layout that
        // carries only iv_icon fails here, with the message naming iv_primary_icon.
        id = R.id.iv_primary_icon;
        ImageView ivPrimaryIcon = rootView.findViewById(id);
        if (ivPrimaryIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_primary;
        MaterialButton btnPrimary = rootView.findViewById(id);
        if (btnPrimary == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_secondary;
        MaterialButton btnSecondary = rootView.findViewById(id);
        if (btnSecondary == null) {
            throw missingView(rootView, id);
        }
        // Cast to LinearLayout only after all six lookups, so a root of another class passes them
        // and then throws ClassCastException.
        return new FragCommonObProvisioningStatusBinding((LinearLayout) rootView, ivIcon, tvTitle, tvMessage, ivPrimaryIcon, btnPrimary, btnSecondary);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
