package errors

import app.errors.ErrorCode

/** Key pairing was asked for before the door's product had loaded. */
object MissingProductError : ErrorCode("The product is not available")

/** The door answered the pairing request without a pairing status. */
object MissingPairingStatusError : ErrorCode("The pairing status is not available")
