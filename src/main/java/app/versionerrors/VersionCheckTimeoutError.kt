package app.versionerrors

import app.errors.ErrorCode

/** The product did not report its firmware version in time. */
object VersionCheckTimeoutError : ErrorCode("Timeout reached checking the version", 7)
