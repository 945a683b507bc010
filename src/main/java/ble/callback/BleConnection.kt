/*
 * Wraps a Bluetooth LE link to one device. Connect, disconnect, writes and cleanup are delegated
 * to a DeviceState manager, while the connection state is kept here. setState reports each change
 * to the listener and, while an auto-reconnect callback is set, reconnects to the manager's device
 * after a disconnect. connect resets the last notify, write and byte values. disconnect and close
 * clear the reconnect callback before tearing down, so a deliberate teardown is not undone. Log
 * output goes to logcat only while debugLogging is on.
 */
package ble.callback

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import bleevents.ConnectionEvents
import blelistener.BleConnectionListener
import ble2.DeviceState
import app.connection3.ByteSequences
import app.connection3.ConnectionState
import sdtbase.OnboardingConnectionEvents

class BleConnection(val context: Context, listener: BleConnectionListener?) {
    @JvmField
    var pinCode: String? = null
    @JvmField
    var lastNotifyValue: String? = null
    @JvmField
    var lastWriteValue: String? = null
    @JvmField
    var lastByte: Byte? = null
    @JvmField
    var debugLogging = false
    @JvmField
    var pinRequired = false
    val bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager
    private var state = ConnectionState.DISCONNECTED
    @JvmField
    val autoConnect = true
    @JvmField
    var manager = DeviceState(this)

    init {
        manager = DeviceState(this)
    }

    @JvmField
    val listener: ConnectionEvents? = listener

    /** Set by startAutoReconnect; a deliberate disconnect or close clears it. */
    private var reconnectCallback: ((Boolean) -> Unit)? = null

    /**
     * Repeated states are ignored, so the listener hears each transition once. On DISCONNECTED
     * with a reconnect callback set, the callback gets true before the reconnect starts; if the
     * manager knows no device, only the callback runs.
     */
    fun setState(newState: ConnectionState) {
        if (newState != state) {
            state = newState
            logEvent("connection state change: $newState")
            listener?.onConnectionStateChange(this, state)
            if (newState == ConnectionState.DISCONNECTED) {
                reconnectCallback?.let { callback ->
                    callback(true)
                    manager.device?.let { manager.connect(context, it) }
                }
            }
        }
    }

    /**
     * Keeps the link up: when it is lost, callback hears true and the same device is connected
     * again, until disconnect or close.
     */
    fun startAutoReconnect(callback: (Boolean) -> Unit) {
        reconnectCallback = callback
    }

    fun close() {
        reconnectCallback = null
        manager.clean { }
    }

    fun connect(device: BluetoothDevice, pin: String? = null) {
        pinCode = pin
        lastNotifyValue = null
        lastWriteValue = null
        lastByte = null
        manager.connect(context, device)
    }

    fun disconnect(callback: (Boolean) -> Unit) {
        // Cleared before manager.disconnect, so the DISCONNECTED set in its callback does not
        // start a reconnect. State changes only on success; on failure it stays as it was and the
        // callback gets false.
        reconnectCallback = null
        manager.disconnect { success ->
            if (success) setState(ConnectionState.DISCONNECTED)
            callback(success)
        }
        logEvent("disconnect")
    }

    fun isConnected(): Boolean {
        // READY_TO_USE also counts as connected, so this is true in either CONNECTED or
        // READY_TO_USE.
        return isReadyToUse() || state == ConnectionState.CONNECTED
    }

    fun isReadyToUse(): Boolean {
        return state == ConnectionState.READY_TO_USE
    }

    fun logEvent(message: String) {
        if (debugLogging) {
            Log.d("SDTBLE", "event called: $message")
        }
    }

    fun writeUart(data: ByteArray) {
        // Each UART write clears lastByte first.
        lastByte = null
        manager.writeUart(data)
    }

    fun sendPin(pin: String) {
        // A PIN of any length other than four is ignored: it is neither stored nor sent.
        if (pin.length != 4) {
            return
        }
        pinCode = pin
        val bytes = ArrayList<Byte>()
        for (i in 0 until 4) {
            // Each character's code is cut to its low byte. For example, "1234" sends 0x31 0x32
            // 0x33 0x34 after ByteSequences.byteSeqSix.
            bytes.add(pin[i].code.toByte())
        }
        writeUart(ByteSequences.byteSeqSix + bytes.toByteArray())
    }

    fun sendCommand(data: ByteArray) {
        manager.sendCommand(data)
    }

    /**
     * The onboarding screen turns the connection's event log on while it is open and off when it
     * closes.
     */
    fun setLoggerDelegate(event: OnboardingConnectionEvents) {
        // Any event other than ON_CREATE turns logging off. Because the flag is set first,
        // ON_CREATE is logged and the event that turns logging off is not.
        debugLogging = event == OnboardingConnectionEvents.ON_CREATE
        logEvent("logger delegate: $event")
    }
}
