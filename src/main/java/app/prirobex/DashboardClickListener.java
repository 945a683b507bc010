/*
 * Click listener tied to the dashboard activity. onClick reads the activity's companion object and
 * starts nothing itself.
 */
package app.prirobex;

import android.view.View;

import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;

public final class DashboardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActCSDDashboard.Companion companion = ActCSDDashboard.Companion;
    }
}
