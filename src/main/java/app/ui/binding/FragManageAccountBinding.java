/*
 * Binds frag_manage_account: a LinearLayout root with first-name and last-name setting rows and a
 * delete button. bind looks each one up with the root's own findViewById and builds every
 * missing-view error through one helper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * View binding of layout frag_manage_account, written in the shape of the generated ones.
 */
public final class FragManageAccountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsSettingRowView firstName;
    public final PsSettingRowView lastName;
    public final MaterialButton btnDeleteAccount;

    public FragManageAccountBinding(LinearLayout rootView, PsSettingRowView firstName, PsSettingRowView lastName, MaterialButton btnDeleteAccount) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.lastName = lastName;
        this.btnDeleteAccount = btnDeleteAccount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragManageAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so the parent only provides layout params; added to the parent only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static FragManageAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_manage_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragManageAccountBinding bind(View rootView) {
        // id is set before each lookup and handed to missingView, so the error names the view that
        // was not found; the starting 0 is overwritten at once.
        int id = 0;
        id = R.id.row_first_name;
        // Unlike ViewBindings.findChildViewById used in the other bindings, View.findViewById also
        // matches the root view itself.
        PsSettingRowView firstName = rootView.findViewById(id);
        if (firstName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.row_last_name;
        PsSettingRowView lastName = rootView.findViewById(id);
        if (lastName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_delete_account;
        MaterialButton btnDeleteAccount = rootView.findViewById(id);
        if (btnDeleteAccount == null) {
            throw missingView(rootView, id);
        }
        return new FragManageAccountBinding((LinearLayout) rootView, firstName, lastName, btnDeleteAccount);
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw missingView(...) and
     * the compiler sees that bind ends there.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
