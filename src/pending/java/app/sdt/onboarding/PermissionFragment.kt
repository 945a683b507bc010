package app.sdt.onboarding

/**
 * Host of the collar's Bluetooth error screen: hears whether the user chose to turn Bluetooth on
 * (true) or to leave the setup (false).
 */
interface PermissionFragment {
    fun onSelected(fragment: BluetoothErrorFragment, enable: Boolean)
}
