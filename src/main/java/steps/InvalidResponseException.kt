package steps

/** An RPC response from a collar whose first chunk is too short to hold the payload length. */
object InvalidResponseException : Exception("Invalid RPC response: first chunk too short") {
    private fun readResolve(): Any = InvalidResponseException
}
