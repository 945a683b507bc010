package belnelix.onboarding

/** The host of BluetoothErrorFragment (the litter box setup), which asks for Bluetooth again. */
interface BluetoothEnableCallback
