/*
 * Routes a tap on a settings-tab row to one action, chosen by the integer fixed when the listener
 * is built. Three branches read the current product from the dashboard activity's view model and
 * start the settings activity on one screen, picked by a screen key. One branch opens the
 * fragment's rename dialog with the current name. Every other value collects the thing name,
 * friendly name and firmware and opens the help center. All state is read at click time from the
 * fragment, its listener and the live data, never cached at construction.
 */
package app.peltalin;

import android.view.View;

import app.csd.extras.PriroBexIntents;
import app.ui.widget.NullChecks;
import app.util3.TimeUtilsKt;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;

/**
 * Click listener for the settings tab. kind 0 opens door details, 1 Wi-Fi, 2 the rename dialog, 3
 * notifications, and any other value the help center.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Read only inside onClick; negative values, and any value above 3, fall to the help-center
     * branch.
     */
    public final int kind;
    /**
     * Fragment whose listener, product, strings and dialog every branch uses; held for as long as
     * this listener stays attached to a view.
     */
    public final SettingsTabFragment target;

    /**
     * Neither argument is checked here; the target is checked only when a click arrives.
     */
    public ClickDispatcher(SettingsTabFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only the help-center branch assigns this, and only when product, shadow and system
        // status are all present.
        String firmware = null;
        SettingsTabFragment settingsTabFragment = this.target;
        switch (kind) {
            case 0: {
                NullChecks.checkNotNullParameter(settingsTabFragment, "this$0");
                DashboardListener parentListener = settingsTabFragment.parentListener;
                // parentListener must be set before clicks arrive. If it is not, this throws
                // instead of ignoring the click.
                if (parentListener == null) {
                    NullChecks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // Assumes the listener is the dashboard activity. Any other implementation fails
                // this cast.
                ActCSDDashboard actCSDDashboard = (ActCSDDashboard) parentListener;
                // Read at click time, so it reflects the latest product posted to the live data,
                // not the product present when the listener was built.
                PsCSDProduct psCSDProduct = (PsCSDProduct) actCSDDashboard.getDashboardViewModel().getProductLiveData().getValue();
                // Before a product is loaded, the click does nothing.
                if (psCSDProduct != null) {
                    // The screen key chooses which settings page opens.
                    actCSDDashboard.startActivity(PriroBexIntents.createSettingsIntent$default(ActCSDSettings.Companion, actCSDDashboard, psCSDProduct, "CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS", null, 24));
                }
                return;
            }
            // Same flow as case 0; only the screen key differs, and the same listener and cast
            // rules apply.
            case 1: {
                NullChecks.checkNotNullParameter(settingsTabFragment, "this$0");
                DashboardListener parentListener = settingsTabFragment.parentListener;
                if (parentListener == null) {
                    NullChecks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActCSDDashboard actCSDDashboard = (ActCSDDashboard) parentListener;
                PsCSDProduct psCSDProduct = (PsCSDProduct) actCSDDashboard.getDashboardViewModel().getProductLiveData().getValue();
                if (psCSDProduct != null) {
                    actCSDDashboard.startActivity(PriroBexIntents.createSettingsIntent$default(ActCSDSettings.Companion, actCSDDashboard, psCSDProduct, "CONST_SCREEN_DOOR_SETTINGS_DOOR_WIFI", null, 24));
                }
                return;
            }
            // Takes the product from the fragment itself rather than the dashboard view model, so
            // this branch does not need parentListener.
            case 2: {
                NullChecks.checkNotNullParameter(settingsTabFragment, "this$0");
                String name = settingsTabFragment.getProduct().getName();
                // With no product name, the product type's title is used instead.
                if (name == null) {
                    // Uses the PRISANO title whatever the product's actual type is.
                    name = settingsTabFragment.getString(PsProductType.PRISANO.getProductTitle());
                    NullChecks.checkNotNullExpressionValue(name, "getString(...)");
                }
                // The resolved name and a ClickHandler built with the same fragment and kind 2 are
                // handed to the dialog.
                settingsTabFragment.showNameDialog(name, new ClickHandler(settingsTabFragment, 2));
                return;
            }
            // Same flow as cases 0 and 1, opening the notifications screen.
            case 3: {
                NullChecks.checkNotNullParameter(settingsTabFragment, "this$0");
                DashboardListener parentListener = settingsTabFragment.parentListener;
                if (parentListener == null) {
                    NullChecks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActCSDDashboard actCSDDashboard = (ActCSDDashboard) parentListener;
                PsCSDProduct psCSDProduct = (PsCSDProduct) actCSDDashboard.getDashboardViewModel().getProductLiveData().getValue();
                if (psCSDProduct != null) {
                    actCSDDashboard.startActivity(PriroBexIntents.createSettingsIntent$default(ActCSDSettings.Companion, actCSDDashboard, psCSDProduct, "CONST_SCREEN_DOOR_SETTINGS_DOOR_NOTIFICATIONS", null, 24));
                }
                return;
            }
            // Unlike the settings branches, this one still proceeds when no product is loaded, but
            // it does require parentListener.
            default: {
                NullChecks.checkNotNullParameter(settingsTabFragment, "this$0");
                DashboardListener parentListener = settingsTabFragment.parentListener;
                if (parentListener == null) {
                    NullChecks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActCSDDashboard actCSDDashboard = (ActCSDDashboard) parentListener;
                // The product type passed to the help center is fixed, not read from the product.
                PsProductType prisano = PsProductType.PRISANO;
                PsCSDProduct psCSDProduct = (PsCSDProduct) actCSDDashboard.getDashboardViewModel().getProductLiveData().getValue();
                // Friendly name and firmware stay null when the product, preferences, shadow or
                // system status is missing. The help center is opened either way.
                PsCSDProductPreferences preferences;
                String friendlyName;
                if (psCSDProduct != null && (preferences = psCSDProduct.getPreferences()) != null) {
                    friendlyName = preferences.getFriendlyName();
                } else {
                    friendlyName = null;
                }
                // Taken from the activity, not the product, so it is available even when no
                // product is loaded.
                String thingName = actCSDDashboard.getThingName();
                PsCSDProduct psCSDProduct2 = (PsCSDProduct) actCSDDashboard.getDashboardViewModel().getProductLiveData().getValue();
                // Example: a product with a shadow but no system status leaves firmware null,
                // while friendlyName can still be set from the preferences.
                if (psCSDProduct2 != null) {
                    PsCSDProductShadow shadow = psCSDProduct2.getShadow();
                    if (shadow != null) {
                        PsCSDSystemStatus systemStatus = shadow.getSystemStatus();
                        if (systemStatus != null) {
                            firmware = systemStatus.getFirmware();
                        }
                    }
                }
                // The fragment is the host for the help center; any of the three strings may be
                // null.
                TimeUtilsKt.openHelpCenterFromFragment(settingsTabFragment, prisano, thingName, friendlyName, firmware);
                return;
            }
        }
    }
}
