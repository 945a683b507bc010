package app.base2

import app.ble.ConnectionStatusListener
import app.connection2.Interruption
import app.connection2.Outcome
import app.sdt.settings.RemoteDashboardFragment

/**
 * Hears the training collar's connection status for a screen; [kind] 2 is the collar remote
 * ([target] a RemoteDashboardFragment), which shows its "not connected" banner while the link is
 * interrupted.
 */
class ConnectionListener(val kind: Int, val target: Any) : ConnectionStatusListener {
    override fun onConnectionStatusChanged(connectionStatus: Outcome) {
        when (kind) {
            2 -> (target as RemoteDashboardFragment).updateConnectionBanner(connectionStatus is Interruption)
        }
    }
}
