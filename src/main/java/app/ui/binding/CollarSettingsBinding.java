/*
 * Inflates or wraps the collar_settings layout and exposes seven child views as final fields
 * beside the ScrollView root. Both inflate overloads lead into bind, which looks up every child by
 * id and throws on the first one that is absent. Only when all lookups succeed does bind build the
 * binding, so a returned instance never holds a null view. The fields are set once, so a binding
 * stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout collar_settings: a ScrollView root and the views the screen keeps.
 */
public final class CollarSettingsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton carrierPlanRow;

    public final PsSettingRowView colorRow;

    public final PsSettingRowView friendlyNameRow;

    public final PsSettingRowView menuRow;

    public final PsSettingRowView resetCollarRow;

    /**
     * Found under the linearLayout_04bf id rather than an id matching the field name, so renaming
     * that id in the layout means changing the lookup in bind as well.
     */
    public final LinearLayout rootLayout;

    public final ProgressBar seekBar;

    public CollarSettingsBinding(ScrollView rootView, MaterialButton carrierPlanRow, PsSettingRowView colorRow, PsSettingRowView friendlyNameRow, PsSettingRowView menuRow, PsSettingRowView resetCollarRow, LinearLayout rootLayout, ProgressBar seekBar) {
        this.rootView = rootView;
        this.carrierPlanRow = carrierPlanRow;
        this.colorRow = colorRow;
        this.friendlyNameRow = friendlyNameRow;
        this.menuRow = menuRow;
        this.resetCollarRow = resetCollarRow;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static CollarSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CollarSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root instead of
        // the parent; the parent is still passed so the root gets layout params for it. Attaching
        // with a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.collar_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each kept view; a missing one fails with the name of its id. */
    public static CollarSettingsBinding bind(View view) {
        // Lookups run in field order and stop at the first missing view, so when several views are
        // absent only the earliest in this order is reported.
        MaterialButton carrierPlanRow = ViewBindings.findChildViewById(view, R.id.carrierPlanRow);
        if (carrierPlanRow == null) {
            // getResourceName turns the numeric id into its full resource name so the message is
            // readable; for an id unknown to the view's resources it throws
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.carrierPlanRow)));
        }
        PsSettingRowView colorRow = ViewBindings.findChildViewById(view, R.id.colorRow);
        if (colorRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.colorRow)));
        }
        PsSettingRowView friendlyNameRow = ViewBindings.findChildViewById(view, R.id.friendlyNameRow);
        if (friendlyNameRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.friendlyNameRow)));
        }
        PsSettingRowView menuRow = ViewBindings.findChildViewById(view, R.id.menuRow);
        if (menuRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.menuRow)));
        }
        PsSettingRowView resetCollarRow = ViewBindings.findChildViewById(view, R.id.resetCollarRow);
        if (resetCollarRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.resetCollarRow)));
        }
        LinearLayout rootLayout = ViewBindings.findChildViewById(view, R.id.linearLayout_04bf);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linearLayout_04bf)));
        }
        ProgressBar seekBar = ViewBindings.findChildViewById(view, R.id.seekBar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.seekBar)));
        }
        // The root is cast, not looked up, so a view whose root isn't a ScrollView throws
        // ClassCastException after every child check has already passed.
        return new CollarSettingsBinding((ScrollView) view, carrierPlanRow, colorRow, friendlyNameRow, menuRow, resetCollarRow, rootLayout, seekBar);
    }
}
