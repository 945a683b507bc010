package app.ble

import android.bluetooth.BluetoothDevice
import app.connection2.Outcome
import app.sdt.onboarding.BleCallback
import ble.callback.BleConnection
import blestate.BleConnectionHolder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Entry point to the shared training-collar connection: screens register here to hear each
 * change of its connection status.
 */
class BleManager private constructor() {
    private val listeners = CopyOnWriteArraySet<ConnectionStatusListener>()
    private val deviceListeners = CopyOnWriteArraySet<BleCallback>()

    val connection: BleConnection?
        get() = BleConnectionHolder.connection

    fun register(listener: ConnectionStatusListener) {
        listeners.add(listener)
    }

    fun unregister(listener: ConnectionStatusListener) {
        listeners.remove(listener)
    }

    /** Screens that hear each collar device reported to [notifyDevice]. */
    fun addListener(callback: BleCallback) {
        deviceListeners.add(callback)
    }

    fun removeListener(callback: BleCallback) {
        deviceListeners.remove(callback)
    }

    fun notifyDevice(device: BluetoothDevice) {
        for (callback in deviceListeners) {
            callback.onDevice(device)
        }
    }

    fun notifyStatusChanged(status: Outcome) {
        for (listener in listeners) {
            listener.onConnectionStatusChanged(status)
        }
    }

    companion object {
        @JvmStatic
        val instance = BleManager()

        /** register/unregister on [instance], in the form the collar screens call them. */
        fun addConnectionListener(listener: ConnectionStatusListener) = instance.register(listener)

        fun removeConnectionListener(listener: ConnectionStatusListener) = instance.unregister(listener)

        /** The training collar's connection, if one was made. */
        val currentDevice: BleConnection?
            get() = instance.connection
    }
}
