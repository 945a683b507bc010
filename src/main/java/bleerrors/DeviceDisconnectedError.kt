package bleerrors

/** The BLE device dropped the link (the onboarding view model's name for the same error). */
typealias DeviceDisconnectedError = app.errors.DisconnectedError
