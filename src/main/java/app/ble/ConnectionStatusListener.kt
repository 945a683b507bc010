package app.ble

import app.connection2.Outcome

/** Told each time the shared BLE connection's status changes. */
interface ConnectionStatusListener {
    fun onConnectionStatusChanged(connectionStatus: Outcome)
}
