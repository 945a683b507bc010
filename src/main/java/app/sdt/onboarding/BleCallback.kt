package app.sdt.onboarding

import android.bluetooth.BluetoothDevice

/**
 * Hears each collar the training-collar BLE manager reports (registered with app.ble.BleHolder).
 */
fun interface BleCallback {
    fun onDevice(device: BluetoothDevice)
}
