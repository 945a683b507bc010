package bluetooth

/** Host of the Bluetooth step; told once Bluetooth is on. */
interface BluetoothStepListener {
    fun onBluetoothEnabled(fragment: BluetoothFragment?)
}
