package bleevents

import app.connection3.ConnectionState
import ble.callback.BleConnection
import handlers.EventHandler

/**
 * Listener of a [BleConnection]: hears each change of its connection state, and (as an
 * [EventHandler]) each event that the collar's BLE manager raises.
 */
interface ConnectionEvents : EventHandler {
    fun onConnectionStateChange(connection: BleConnection, state: ConnectionState)
}
