package app.ble

/** The collar screens' name for the training-collar [BleManager]. */
typealias BleHolder = BleManager
