package blelistener

import app.connection3.ConnectionState
import ble.callback.BleConnection
import bleevents.ConnectionEvents

/**
 * The listener a [BleConnection] is created with (the app's one is blestate.BleConnectionHolder).
 */
interface BleConnectionListener : ConnectionEvents {
    override fun onConnectionStateChange(connection: BleConnection, state: ConnectionState)
}
