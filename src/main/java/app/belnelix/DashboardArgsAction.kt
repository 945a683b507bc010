/*
 * Acts as a no-argument function that reads one value on each call, chosen by switchIndex: an int
 * or string extra from the dashboard's intent, or a new IndexedPayload.
 */
package app.belnelix

import app.prirobex.IndexedPayload
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

// Lazily read values of ActScfDashboard; switchIndex selects which one
class DashboardArgsAction(val dashboard: ActScfDashboard, val switchIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (switchIndex)
    {
        0 -> {
            dashboard.run {
                // The given default is returned when the intent has no navigation_id extra.
                intent.getIntExtra("navigation_id", 2131363124)
            }
        }
        1 -> {
            IndexedPayload(dashboard, 3)
        }
        else -> {
            dashboard.run {
                intent.getStringExtra("CONST_THING_NAME")
            }
        } 
    };
}
