package blestate

import app.ble.BleManager
import app.connection2.Idle
import app.connection2.Interruption
import app.connection3.ConnectionState
import ble.callback.BleConnection
import ble3.BleEvent
import events.BleEventBus
import blelistener.BleConnectionListener

/**
 * Holds the one training-collar BLE connection of the app (created by PsApplication). Each of its
 * state changes goes on to the listeners registered with [BleManager], each of its events to the
 * sinks of [BleEventBus].
 */
object BleConnectionHolder : BleConnectionListener {
    @JvmField
    var connection: BleConnection? = null

    override fun onConnectionStateChange(connection: BleConnection, state: ConnectionState) {
        val status = if (state == ConnectionState.DISCONNECTED) Interruption(null) else Idle()
        BleManager.instance.notifyStatusChanged(status)
    }

    override fun dispatch(event: BleEvent, payload: Any?) {
        BleEventBus.instance.dispatch(event, payload)
    }
}
