/*
 * Binds the settings_scroll layout, whose kept views are a header LinearLayout, seven tappable
 * RelativeLayout rows and two text views for the time format and the app version. Either inflate
 * overload hands its root to bind. bind looks up each view by id in order, throws at the first one
 * missing, and only then builds the binding. The constructor also wraps the header in a
 * ViewBinding for layoutHeader.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout settings_scroll, written in the shape of the generated ones.
 */
public final class SettingsScrollBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout headerView;
    /** The header block (account title and e-mail), as the binding of its include. */
    public final ViewBinding layoutHeader;
    public final RelativeLayout rlBtnEditEmail;
    public final RelativeLayout rlBtnFamilySettings;
    public final RelativeLayout rlBtnDeleteAccount;
    public final RelativeLayout rlBtnTimeFormat;
    public final TextView tvTimeFormat;
    public final RelativeLayout rlBtnChangePassword;
    public final RelativeLayout rlBtnSignOut;
    public final RelativeLayout rlBtnLibraries;
    public final TextView tvAppVersion;

    public SettingsScrollBinding(ScrollView rootView, LinearLayout headerView, RelativeLayout rlBtnEditEmail, RelativeLayout rlBtnFamilySettings, RelativeLayout rlBtnDeleteAccount, RelativeLayout rlBtnTimeFormat, TextView tvTimeFormat, RelativeLayout rlBtnChangePassword, RelativeLayout rlBtnSignOut, RelativeLayout rlBtnLibraries, TextView tvAppVersion) {
        this.rootView = rootView;
        this.headerView = headerView;
        // ViewBinding has one abstract method, getRoot, so a lambda can implement it;
        // layoutHeader.getRoot() returns the same object as headerView.
        this.layoutHeader = () -> headerView;
        this.rlBtnEditEmail = rlBtnEditEmail;
        this.rlBtnFamilySettings = rlBtnFamilySettings;
        this.rlBtnDeleteAccount = rlBtnDeleteAccount;
        this.rlBtnTimeFormat = rlBtnTimeFormat;
        this.tvTimeFormat = tvTimeFormat;
        this.rlBtnChangePassword = rlBtnChangePassword;
        this.rlBtnSignOut = rlBtnSignOut;
        this.rlBtnLibraries = rlBtnLibraries;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root neither gets container layout params nor is attached.
     */
    public static SettingsScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params; the addView below
        // attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsScrollBinding bind(View rootView) {
        int id = 0;
        // id is reassigned before each lookup so that a failed check reports the id just searched;
        // keep each assignment next to its findViewById.
        id = R.id.layout_header;
        // View.findViewById also matches the root itself, not only its descendants.
        LinearLayout headerView = rootView.findViewById(id);
        if (headerView == null) {
            // Throws at the first missing view, so later lookups never run and one failure hides
            // any others.
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_edit_email;
        RelativeLayout rlBtnEditEmail = rootView.findViewById(id);
        if (rlBtnEditEmail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_family_settings;
        RelativeLayout rlBtnFamilySettings = rootView.findViewById(id);
        if (rlBtnFamilySettings == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_delete_account;
        RelativeLayout rlBtnDeleteAccount = rootView.findViewById(id);
        if (rlBtnDeleteAccount == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_time_format;
        RelativeLayout rlBtnTimeFormat = rootView.findViewById(id);
        if (rlBtnTimeFormat == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_time_format;
        TextView tvTimeFormat = rootView.findViewById(id);
        if (tvTimeFormat == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_change_password;
        RelativeLayout rlBtnChangePassword = rootView.findViewById(id);
        if (rlBtnChangePassword == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_sign_out;
        RelativeLayout rlBtnSignOut = rootView.findViewById(id);
        if (rlBtnSignOut == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_libraries;
        RelativeLayout rlBtnLibraries = rootView.findViewById(id);
        if (rlBtnLibraries == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_app_version;
        TextView tvAppVersion = rootView.findViewById(id);
        if (tvAppVersion == null) {
            throw missingView(rootView, id);
        }
        // Reached only after all ten lookups succeed. The cast throws ClassCastException if
        // rootView is not a ScrollView.
        return new SettingsScrollBinding((ScrollView) rootView, headerView, rlBtnEditEmail, rlBtnFamilySettings, rlBtnDeleteAccount, rlBtnTimeFormat, tvTimeFormat, rlBtnChangePassword, rlBtnSignOut, rlBtnLibraries, tvAppVersion);
    }

    /**
     * Returns the exception instead of throwing it, so callers can write throw missingView(...)
     * and the compiler knows the branch ends there. The message uses getResourceName, so it
     * carries the id's resource name rather than its number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
