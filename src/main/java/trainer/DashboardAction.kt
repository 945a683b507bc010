/*
 * Acts as a zero-argument action whose work is picked by caseIndex. Indices 8 and 9 return a
 * value: an IndexedPayload built from the dashboard and 5, or the thing name from the intent.
 * Every other index runs runAction and returns Unit. The snackbar branches of runAction hand back
 * new instances with index 1 or 5, so pressing retry requests Bluetooth permissions again.
 */
package trainer

import app.base2.BaseMqttActivity
import kotlin.jvm.internal.Lambda
import app.mqtt.ConnectedState
import net.rensatix.platform.R
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import app.prirobex.IndexedPayload

// Shared callback class for several dashboard actions; caseIndex selects the action.
class DashboardAction(val dashboard: ActSDTDashboard, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            8 -> return IndexedPayload(dashboard, 5)
            9 -> {
                // A missing intent and a missing extra both yield an empty string, so callers of
                // index 9 never get null.
                val stringExtra = dashboard.intent?.getStringExtra("CONST_THING_NAME")
                return stringExtra ?: ""
            }
            else -> {
                runAction()
                return Unit
            }
        }
    }

    fun runAction() {
        val connectedState = ConnectedState.disconnected
        // Any index outside 0 to 7 finishes the dashboard; through invoke, that means indices
        // other than 8 and 9.
        when (caseIndex) {
            0, 1, 4, 5 -> dashboard.requestBluetoothPermissions()
            2 -> {
                dashboard.dismissProgressDialog()
                val dashboardAction = DashboardAction(dashboard, 1)
                val string = dashboard.getString(R.string.unable_to_connect_to_rensatix_servers)
                val string2 = dashboard.getString(R.string.retry)
                dashboard.showNetworkSnackbar(connectedState, string, string2, dashboardAction)
            }
            3, 7 -> {
                dashboard.dismissProgressDialog()
                dashboard.showErrorDialog(dashboard)
            }
            6 -> {
                dashboard.dismissProgressDialog()
                val dashboardAction2 = DashboardAction(dashboard, 5)
                val string3 = dashboard.getString(R.string.unable_to_connect_to_rensatix_servers)
                val string4 = dashboard.getString(R.string.retry)
                dashboard.showNetworkSnackbar(connectedState, string3, string4, dashboardAction2)
            }
            else -> dashboard.finish()
        }
    }
}
