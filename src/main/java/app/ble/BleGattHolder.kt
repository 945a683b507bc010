package app.ble

import android.bluetooth.BluetoothGatt

/** A holder of a GATT connection whose services DispatchRunnable index 23 discovers. */
interface BleGattHolder {
    val connection: Connection

    interface Connection {
        val logger: Logger
        val gatt: BluetoothGatt
    }

    fun interface Logger {
        fun log(priority: Int, message: String)
    }
}
