package app.permissions

import android.content.Context

/** Whether the app may scan for and connect to Bluetooth devices. */
fun Context.hasBluetoothPermissions(): Boolean = helpers.hasBluetoothPermissions(this)
