/*
 * Inflates the family-sharing edit screen, or binds an inflated copy, whose root must be a
 * ScrollView, and exposes its title, name row, e-mail label and save and delete buttons as typed
 * fields. The name row carries both a display TextView and an EditText plus a frame and an edit
 * icon, all bound at once; which one shows is left to callers. bind resolves the nine children in
 * declaration order and throws, naming the resource, at the first one absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_account_settings_family_sharing_edit, written in the shape of the generated ones.
 */
public final class FragAccountSettingsFamilySharingEditBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView tvTitle;
    public final TextView tvNameTitle;
    /**
     * tvName and etName are separate views for the same name, both required by bind.
     */
    public final TextView tvName;
    public final EditText etName;
    /**
     * The edit control is a FrameLayout, not a button, so listeners go on this container;
     * ivEditName is a separate field under its own ID.
     */
    public final FrameLayout btnEditName;
    public final ImageView ivEditName;
    public final TextView tvEmail;
    public final MaterialButton btnSave;
    public final MaterialButton btnDelete;

    public FragAccountSettingsFamilySharingEditBinding(ScrollView rootView, TextView tvTitle, TextView tvNameTitle, TextView tvName, EditText etName, FrameLayout btnEditName, ImageView ivEditName, TextView tvEmail, MaterialButton btnSave, MaterialButton btnDelete) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvNameTitle = tvNameTitle;
        this.tvName = tvName;
        this.etName = etName;
        this.btnEditName = btnEditName;
        this.ivEditName = ivEditName;
        this.tvEmail = tvEmail;
        this.btnSave = btnSave;
        this.btnDelete = btnDelete;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragAccountSettingsFamilySharingEditBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added by hand after
     * detached inflation.
     */
    public static FragAccountSettingsFamilySharingEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_account_settings_family_sharing_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAccountSettingsFamilySharingEditBinding bind(View rootView) {
        // Starts at 0 but is reassigned before every lookup, so the exception names the ID just
        // searched, e.g. iv_edit_name when the first five views exist.
        int id = 0;
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_name_title;
        TextView tvNameTitle = rootView.findViewById(id);
        if (tvNameTitle == null) {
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
        id = R.id.btn_edit_name;
        FrameLayout btnEditName = rootView.findViewById(id);
        if (btnEditName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_edit_name;
        ImageView ivEditName = rootView.findViewById(id);
        if (ivEditName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_email;
        TextView tvEmail = rootView.findViewById(id);
        if (tvEmail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_save;
        MaterialButton btnSave = rootView.findViewById(id);
        if (btnSave == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_delete;
        MaterialButton btnDelete = rootView.findViewById(id);
        if (btnDelete == null) {
            throw missingView(rootView, id);
        }
        // The ScrollView cast is unchecked; binding a view of another class throws
        // ClassCastException only after all nine children were found.
        return new FragAccountSettingsFamilySharingEditBinding((ScrollView) rootView, tvTitle, tvNameTitle, tvName, etName, btnEditName, ivEditName, tvEmail, btnSave, btnDelete);
    }

    /**
     * getResourceName turns the numeric ID into its package:type/name text; the exception is
     * returned for the caller to throw.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
