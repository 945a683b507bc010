package errors

import common.ProvisioningError

/** The base unit was not found by the Bluetooth scan. */
object DeviceNotFound : ProvisioningError

/** The base unit did not answer in time. */
object ConnectionTimeout : ProvisioningError

/** The Bluetooth connection to the base unit dropped. */
object ConnectionLost : ProvisioningError

/** The base unit could not join the chosen Wi-Fi network. */
object WifiConnectionFailed : ProvisioningError

/** The server refused a provisioning request. */
data class ServerError(val cause: Throwable?) : ProvisioningError

/** Bluetooth is off or not allowed. */
data class BluetoothError(val cause: Throwable?) : ProvisioningError
