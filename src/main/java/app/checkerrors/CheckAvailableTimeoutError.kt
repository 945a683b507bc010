package app.checkerrors

import app.errors.ErrorCode

/** The product did not answer the availability check in time. */
object CheckAvailableTimeoutError : ErrorCode("Timeout reached checking availability", 7)
