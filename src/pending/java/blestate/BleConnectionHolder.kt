package blestate

import app.ble.BleManager
import app.connection2.Idle
import app.connection2.Interruption
import app.connection3.ConnectionState
import ble.callback.BleConnection
import blelistener.BleConnectionListener

/**
 * Holds the one training-collar BLE connection of the app (created by PsApplication) and hands
 * each of its state changes on to the listeners registered with [BleManager].
 */
object BleConnectionHolder : BleConnectionListener {
    @JvmField
    var connection: BleConnection? = null

    override fun onConnectionStateChange(connection: BleConnection, state: ConnectionState) {
        val status = if (state == ConnectionState.DISCONNECTED) Interruption(null) else Idle()
        BleManager.instance.notifyStatusChanged(status)
    }
}
