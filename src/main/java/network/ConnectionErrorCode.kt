package network

import app.errors.ErrorCode

/** A product could not be reached; the cause is not passed on. */
object ConnectionErrorCode : ErrorCode("Connection error", 7)
