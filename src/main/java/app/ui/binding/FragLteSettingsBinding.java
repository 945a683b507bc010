/*
 * Holds typed references to the views of frag_lte_settings: six setting rows, a progress bar, a
 * content layout and a billing text under a ScrollView root. The inflate overloads build the tree
 * from the layout and pass it to bind. bind checks each of the nine children in turn and throws as
 * soon as one is absent, so a binding it returns never has a null field. The constructor does no
 * checks of its own, so code that builds a binding by hand must supply non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout frag_lte_settings: a ScrollView root and the views the screen uses.
 */
public final class FragLteSettingsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final PsSettingRowView itemLteSettingsCollars;

    public final PsSettingRowView itemLteSettingsChargingBases;

    public final PsSettingRowView itemLteSettingsAddCollars;

    public final PsSettingRowView itemLteSettingsNotifications;

    public final PsSettingRowView itemLteSettingsManageSubscription;

    public final PsSettingRowView itemLteSettingsHelpCenter;

    /**
     * Loading indicator kept beside lytContentView; this class never changes the visibility of
     * either, it only holds the references.
     */
    public final ProgressBar pbLoading;

    public final LinearLayout lytContentView;

    public final TextView tvLteSettingsBilling;

    /**
     * Assigns fields in a different order from its parameters, which has no effect because each
     * assignment is independent of the others.
     */
    public FragLteSettingsBinding(ScrollView rootView, PsSettingRowView itemLteSettingsCollars, PsSettingRowView itemLteSettingsChargingBases, PsSettingRowView itemLteSettingsAddCollars, PsSettingRowView itemLteSettingsNotifications, PsSettingRowView itemLteSettingsManageSubscription, PsSettingRowView itemLteSettingsHelpCenter, ProgressBar pbLoading, LinearLayout lytContentView, TextView tvLteSettingsBilling) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.lytContentView = lytContentView;
        this.tvLteSettingsBilling = tvLteSettingsBilling;
        this.itemLteSettingsCollars = itemLteSettingsCollars;
        this.itemLteSettingsChargingBases = itemLteSettingsChargingBases;
        this.itemLteSettingsAddCollars = itemLteSettingsAddCollars;
        this.itemLteSettingsNotifications = itemLteSettingsNotifications;
        this.itemLteSettingsManageSubscription = itemLteSettingsManageSubscription;
        this.itemLteSettingsHelpCenter = itemLteSettingsHelpCenter;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root gets no layout params from a container.
     */
    public static FragLteSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent supplies layout params but not the
     * attachment; the root is added only when attachToParent is true, and then parent must be
     * non-null.
     */
    public static FragLteSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSettingsBinding bind(View view) {
        // Unlike the nested form, each check throws straight away with its own id, so the message
        // names the first missing view in this order: the six rows, then pbLoading, lytContentView
        // and tvLteSettingsBilling.
        PsSettingRowView itemLteSettingsCollars = ViewBindings.findChildViewById(view, R.id.itemLteSettingsCollars);
        if (itemLteSettingsCollars == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSettingsCollars)));
        }
        PsSettingRowView itemLteSettingsChargingBases = ViewBindings.findChildViewById(view, R.id.itemLteSettingsChargingBases);
        if (itemLteSettingsChargingBases == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSettingsChargingBases)));
        }
        PsSettingRowView itemLteSettingsAddCollars = ViewBindings.findChildViewById(view, R.id.itemLteSettingsAddCollars);
        if (itemLteSettingsAddCollars == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSettingsAddCollars)));
        }
        PsSettingRowView itemLteSettingsNotifications = ViewBindings.findChildViewById(view, R.id.itemLteSettingsNotifications);
        if (itemLteSettingsNotifications == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSettingsNotifications)));
        }
        PsSettingRowView itemLteSettingsManageSubscription = ViewBindings.findChildViewById(view, R.id.itemLteSettingsManageSubscription);
        if (itemLteSettingsManageSubscription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSettingsManageSubscription)));
        }
        PsSettingRowView itemLteSettingsHelpCenter = ViewBindings.findChildViewById(view, R.id.itemLteSettingsHelpCenter);
        if (itemLteSettingsHelpCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSettingsHelpCenter)));
        }
        // The lookup is generic and its type comes from the variable, so a view with this id of an
        // unrelated type fails with a ClassCastException, not the missing-view message.
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbLoading)));
        }
        LinearLayout lytContentView = ViewBindings.findChildViewById(view, R.id.lytContentView);
        if (lytContentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lytContentView)));
        }
        TextView tvLteSettingsBilling = ViewBindings.findChildViewById(view, R.id.tvLteSettingsBilling);
        if (tvLteSettingsBilling == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLteSettingsBilling)));
        }
        // The root cast to ScrollView is the last step, so a wrong root type is only detected
        // after all nine children were found.
        return new FragLteSettingsBinding((ScrollView) view, itemLteSettingsCollars, itemLteSettingsChargingBases, itemLteSettingsAddCollars, itemLteSettingsNotifications, itemLteSettingsManageSubscription, itemLteSettingsHelpCenter, pbLoading, lytContentView, tvLteSettingsBilling);
    }
}
