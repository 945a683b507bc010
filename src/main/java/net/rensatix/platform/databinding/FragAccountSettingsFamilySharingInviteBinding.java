/*
 * Inflates the family-sharing invite screen, or binds an inflated copy, and exposes its name row,
 * e-mail row and the invite, send and cancel buttons as typed fields. Each row has a display
 * TextView, an EditText, an edit icon and a save button, all bound together. bind makes fourteen
 * lookups in declaration order against the ScrollView root and throws, naming the resource, at the
 * first one absent; the iv_name_edit ID is looked up twice, once per field.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_account_settings_family_sharing_invite, written in the shape of the generated ones.
 * ivEditName and ivNameEdit are the same view (the name row's edit icon).
 */
public final class FragAccountSettingsFamilySharingInviteBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * nameTitle and nameHint are read from tv_name_title and tv_name_hint, so field names and IDs
     * differ here.
     */
    public final TextView nameTitle;
    public final TextView nameHint;
    public final TextView tvName;
    public final EditText etName;
    public final ImageView ivNameEdit;
    public final ImageView ivEditName;
    /**
     * Save buttons are per row: btnNameSave for the name and btnEmailSave for the e-mail, separate
     * from btnSend and btnInvite.
     */
    public final MaterialButton btnNameSave;
    public final TextView tvEmail;
    public final EditText etEmail;
    public final ImageView ivEmailEdit;
    public final MaterialButton btnEmailSave;
    public final MaterialButton btnInvite;
    public final MaterialButton btnSend;
    public final MaterialButton btnCancel;

    /**
     * Fifteen positional arguments with repeated types, so only their order ties each view to its
     * field; bind passes them in declaration order.
     */
    public FragAccountSettingsFamilySharingInviteBinding(ScrollView rootView, TextView nameTitle, TextView nameHint, TextView tvName, EditText etName, ImageView ivNameEdit, ImageView ivEditName, MaterialButton btnNameSave, TextView tvEmail, EditText etEmail, ImageView ivEmailEdit, MaterialButton btnEmailSave, MaterialButton btnInvite, MaterialButton btnSend, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.nameTitle = nameTitle;
        this.nameHint = nameHint;
        this.tvName = tvName;
        this.etName = etName;
        this.ivNameEdit = ivNameEdit;
        this.ivEditName = ivEditName;
        this.btnNameSave = btnNameSave;
        this.tvEmail = tvEmail;
        this.etEmail = etEmail;
        this.ivEmailEdit = ivEmailEdit;
        this.btnEmailSave = btnEmailSave;
        this.btnInvite = btnInvite;
        this.btnSend = btnSend;
        this.btnCancel = btnCancel;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragAccountSettingsFamilySharingInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null since the root is added by hand;
     * inflating detached keeps the returned view the ScrollView root bind expects.
     */
    public static FragAccountSettingsFamilySharingInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_account_settings_family_sharing_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAccountSettingsFamilySharingInviteBinding bind(View rootView) {
        // Reassigned before each lookup so the exception names the failing ID; e.g. a layout
        // lacking et_email fails after eight views were found and reports et_email.
        int id = 0;
        id = R.id.tv_name_title;
        TextView nameTitle = rootView.findViewById(id);
        if (nameTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_name_hint;
        TextView nameHint = rootView.findViewById(id);
        if (nameHint == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_name;
        EditText etName = rootView.findViewById(id);
        if (etName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_name_edit;
        ImageView ivNameEdit = rootView.findViewById(id);
        if (ivNameEdit == null) {
            throw missingView(rootView, id);
        }
        // Repeats the lookup for iv_name_edit, so if that ID is missing the failure is already
        // raised one step earlier at ivNameEdit.
        id = R.id.iv_name_edit;
        ImageView ivEditName = rootView.findViewById(id);
        if (ivEditName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_name_save;
        MaterialButton btnNameSave = rootView.findViewById(id);
        if (btnNameSave == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_email;
        TextView tvEmail = rootView.findViewById(id);
        if (tvEmail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_email;
        EditText etEmail = rootView.findViewById(id);
        if (etEmail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_email_edit;
        ImageView ivEmailEdit = rootView.findViewById(id);
        if (ivEmailEdit == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_email_save;
        MaterialButton btnEmailSave = rootView.findViewById(id);
        if (btnEmailSave == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_invite;
        MaterialButton btnInvite = rootView.findViewById(id);
        if (btnInvite == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_send;
        MaterialButton btnSend = rootView.findViewById(id);
        if (btnSend == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_cancel;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        // ivNameEdit and ivEditName go in adjacent slots and both hold the iv_name_edit view; the
        // root cast throws ClassCastException if it is not a ScrollView.
        return new FragAccountSettingsFamilySharingInviteBinding((ScrollView) rootView, nameTitle, nameHint, tvName, etName, ivNameEdit, ivEditName, btnNameSave, tvEmail, etEmail, ivEmailEdit, btnEmailSave, btnInvite, btnSend, btnCancel);
    }

    /**
     * Returns the exception for the caller to throw; getResourceName renders the ID as
     * package:type/name text.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
