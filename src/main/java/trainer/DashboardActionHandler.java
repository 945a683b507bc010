/*
 * Handles dialog button clicks on the SDT dashboard. The constructor used fixes its behavior: the
 * (callback, dashboard) argument order sets kind 1, and the (dashboard, action) order sets kind 0.
 */
package trainer;

import app.functional.Action;
import app.onboarding.common.DialogClickListener;
import app.sdt.onboarding.ConnectCollarAction;
import com.google.crypto.tink.internal.w_2;

import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;

public final class DashboardActionHandler implements DialogClickListener {
    public final int kind;
    public final Action action;
    public final ActSDTDashboard dashboard;

    public DashboardActionHandler(ConnectCollarAction callback, ActSDTDashboard dashboard) {
        this.kind = 1;
        this.action = callback;
        this.dashboard = dashboard;
    }

    @Override
    public final void onPrimaryClick() {
        // Both kinds end the same way, by finishing the dashboard activity.
        switch (this.kind) {
            case 0:
                ActSDTDashboard.Companion companion = ActSDTDashboard.Companion;
                this.dashboard.finish();
                return;
            default:
                ActSDTDashboard.Companion companion2 = ActSDTDashboard.Companion;
                this.dashboard.finish();
                return;
        }
    }

    @Override
    public final void onSecondaryClick() {
        switch (this.kind) {
            case 0:
                // Kind 0 first stores the action in boundDialogState, then passes the Bluetooth
                // enable launcher and a new DashboardAction to w_2.v; kind 1 simply invokes the
                // action at once.
                this.dashboard.boundDialogState = this.action;
                w_2.v(this.dashboard, this.dashboard.bluetoothEnableLauncher, new DashboardAction(this.dashboard, 10));
                return;
            default:
                this.action.invoke();
                return;
        }
    }

    public DashboardActionHandler(ActSDTDashboard dashboard, ConnectCollarAction action) {
        this.kind = 0;
        this.dashboard = dashboard;
        this.action = action;
    }
}
