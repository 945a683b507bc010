/*
 * Binds frag_sdt_dashboard_settings, whose single required child is the RecyclerView rvSettings.
 * Its adapter and items are supplied by callers.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_dashboard_settings: the collar settings list.
 */
public final class FragSdtDashboardSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvSettings;

    public FragSdtDashboardSettingsBinding(LinearLayout rootView, RecyclerView rvSettings) {
        this.rootView = rootView;
        this.rvSettings = rvSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtDashboardSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtDashboardSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false only gives the root the parent's layout params; the addView
        // below does the actual attaching.
        View view = inflater.inflate(R.layout.frag_sdt_dashboard_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtDashboardSettingsBinding bind(View view) {
        int id;
        id = R.id.rvSettings;
        // The child search skips the root itself, so the RecyclerView must sit below the
        // LinearLayout root.
        RecyclerView rvSettings = ViewBindings.findChildViewById(view, id);
        if (rvSettings == null) {
            throw missing(view, id);
        }
        // A root that is not a LinearLayout throws a ClassCastException.
        return new FragSdtDashboardSettingsBinding((LinearLayout) view, rvSettings);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
