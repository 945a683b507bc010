/*
 * Inflates or binds the scroll_material layout and exposes its kept views: a material button, four
 * setting rows, a linear layout and a progress bar. Either inflate overload hands its root to
 * bind. bind runs every lookup before calling the constructor, and the constructor itself trusts
 * its arguments. The view given to bind must be the layout's ScrollView root.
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
 * Binding for layout scroll_material: a ScrollView root and the views the screen keeps.
 */
public final class ScrollMaterialBinding implements ViewBinding {
    public final ScrollView rootView;

    /**
     * Typed as a MaterialButton even though the name calls it a row; it is looked up under the id
     * carrierPlanRow_2.
     */
    public final MaterialButton carrierPlanRow;

    public final PsSettingRowView mobileBillingCycleRow;

    public final PsSettingRowView mobileBillingStartRow;

    public final PsSettingRowView mobilePlanRow;

    public final PsSettingRowView mobileUsageRow;

    public final LinearLayout rootLayout;

    /**
     * Typed as ProgressBar, so only ProgressBar methods can be reached without a cast.
     */
    public final ProgressBar seekBar;

    public ScrollMaterialBinding(ScrollView rootView, MaterialButton carrierPlanRow, PsSettingRowView mobileBillingCycleRow, PsSettingRowView mobileBillingStartRow, PsSettingRowView mobilePlanRow, PsSettingRowView mobileUsageRow, LinearLayout rootLayout, ProgressBar seekBar) {
        this.rootView = rootView;
        this.carrierPlanRow = carrierPlanRow;
        this.mobileBillingCycleRow = mobileBillingCycleRow;
        this.mobileBillingStartRow = mobileBillingStartRow;
        this.mobilePlanRow = mobilePlanRow;
        this.mobileUsageRow = mobileUsageRow;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ScrollMaterialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params; the addView below does the attaching. When attachToParent is true, parent must
        // not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.scroll_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each kept view; a missing one fails with the name of its id. */
    public static ScrollMaterialBinding bind(View view) {
        // Each lookup has its own null check, and the order below is the order of failure. With
        // two views missing, only the first one's id appears in the exception.
        MaterialButton carrierPlanRow = ViewBindings.findChildViewById(view, R.id.carrierPlanRow_2);
        if (carrierPlanRow == null) {
            // getResourceName gives the package-qualified entry name rather than the raw number,
            // so the message points at the view's name in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.carrierPlanRow_2)));
        }
        PsSettingRowView mobileBillingCycleRow = ViewBindings.findChildViewById(view, R.id.mobileBillingCycleRow);
        if (mobileBillingCycleRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mobileBillingCycleRow)));
        }
        PsSettingRowView mobileBillingStartRow = ViewBindings.findChildViewById(view, R.id.mobileBillingStartRow);
        if (mobileBillingStartRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mobileBillingStartRow)));
        }
        PsSettingRowView mobilePlanRow = ViewBindings.findChildViewById(view, R.id.mobilePlanRow);
        if (mobilePlanRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mobilePlanRow)));
        }
        PsSettingRowView mobileUsageRow = ViewBindings.findChildViewById(view, R.id.mobileUsageRow);
        if (mobileUsageRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mobileUsageRow)));
        }
        // Held as rootLayout but looked up under the id linearLayout_04bf; the field and the id
        // are matched only here.
        LinearLayout rootLayout = ViewBindings.findChildViewById(view, R.id.linearLayout_04bf);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linearLayout_04bf)));
        }
        ProgressBar seekBar = ViewBindings.findChildViewById(view, R.id.seekBar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.seekBar)));
        }
        // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
        // view is not a ScrollView.
        return new ScrollMaterialBinding((ScrollView) view, carrierPlanRow, mobileBillingCycleRow, mobileBillingStartRow, mobilePlanRow, mobileUsageRow, rootLayout, seekBar);
    }
}
