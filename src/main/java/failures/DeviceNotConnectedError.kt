package failures

import errors.NotConnectedError

/** The shared "no device is connected" error (errors.NotConnectedError). */
val DeviceNotConnectedError: NotConnectedError get() = NotConnectedError.INSTANCE
